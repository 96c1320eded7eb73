// Stand-in for the Kuaishou ad SDK's init callback (com.kwad.sdk.api.KsInitCallback), which is not served.
package com.kwad.sdk.api;

public interface KsInitCallback {

    void onFail(int code, String msg);

    void onSuccess();
}
