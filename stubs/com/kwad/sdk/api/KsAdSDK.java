// Stand-in for the Kuaishou ad SDK entry point (com.kwad.sdk.api.KsAdSDK), which is not served.
// init succeeds when an appId is given; the load manager exists only after a successful init.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {

    private static KsLoadManager loadManager;

    public static void init(Context context, SdkConfig config) {
        if (config.appId == null || config.appId.isEmpty()) {
            config.initCallback.onFail(-1, "appId is empty");
            return;
        }
        loadManager = new KsLoadManager() {
        };
        config.initCallback.onSuccess();
    }

    public static void start() {
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
