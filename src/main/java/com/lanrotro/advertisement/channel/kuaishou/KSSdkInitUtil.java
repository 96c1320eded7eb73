/*
 * Starts the KsAdSDK ad SDK once per process and hands out its load manager and scene builders.
 * createSceneBuilder and getLoadManager each call initIfNeeded first, which runs initSdk only
 * while the shared initialized flag is false. initSdk configures the SDK with an app id and a
 * privacy controller built from the two permission flags, then starts it.
 */
package com.lanrotro.advertisement.channel.kuaishou;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.lanrotro.advertisement.config.AdConfigManager;

public final class KSSdkInitUtil {

    public static final String sdkName = "KSAdSDK";

    /**
     * Volatile, so writes from initSdk and from the init callback are visible to every thread that
     * calls initIfNeeded.
     */
    public static volatile boolean initialized = false;

    /**
     * Calls initSdk only while the flag is false; once it is set, repeated calls return at once
     * until a failed init clears it.
     */
    public static void initIfNeeded(Context context,
                                    Boolean personalInfoAllowed,
                                    Boolean installedPackagesAllowed,
                                    String appId) {
        if (!initialized) {
            initSdk(context, personalInfoAllowed, installedPackagesAllowed, appId);
        }
    }

    public static KsScene.Builder createSceneBuilder(
            Context context,
            long posId,
            Boolean personalInfoAllowed,
            Boolean installedPackagesAllowed,
            String appId
    ) {
        // Initialization comes before building the scene for ad position posId, so scenes are only
        // made once init has been issued.
        initIfNeeded(context, personalInfoAllowed, installedPackagesAllowed, appId);
        return new KsScene.Builder(posId);
    }

    @NonNull
    public static KsLoadManager getLoadManager(
            Context context,
            Boolean personalInfoAllowed,
            Boolean installedPackagesAllowed,
            String appId
    ) {
        // The SDK's load manager is fetched only after init has been issued.
        initIfNeeded(context, personalInfoAllowed, installedPackagesAllowed, appId);
        return KsAdSDK.getLoadManager();
    }

    public static void initSdk(Context context,
                               Boolean personalInfoAllowed,
                               Boolean installedPackagesAllowed,
                               String appId) {
        // Set before init runs, so later initIfNeeded calls skip initialization; onFail clears it,
        // so a failed init is retried on the next call.
        initialized = true; // 避免重复初始化
        // Passing the application context keeps the SDK from holding on to the caller's Activity.
        Context appContext = context.getApplicationContext();

        // An empty appId falls back to the id from AdConfigManager's config; any non-empty value
        // is used as given.
        if (appId.isEmpty()) {
            appId = AdConfigManager.INSTANCE.getConfig().getAppId();
        }

        KsAdSDK.init(
                appContext,
                new SdkConfig.Builder()
                        .appId(appId)
                        .appName("一键远控")
                        .showNotification(true)
                        .customController(UserDataObtainController.create(
                                personalInfoAllowed, installedPackagesAllowed))
                        .debug(false)
                        .setInitCallback(new KsInitCallback() {
                            @Override
                            public void onFail(int code, String msg) {
                                initialized = false;
                            }

                            @Override
                            public void onSuccess() {
                            }
                        })
                        .build()
        );

        // start runs after init has been called with the built config.
        KsAdSDK.start();
    }
}
