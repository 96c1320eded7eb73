// Stand-in for the Kuaishou ad SDK's init configuration (com.kwad.sdk.api.SdkConfig), which is not served.
package com.kwad.sdk.api;

public class SdkConfig {

    String appId;
    String appName;
    boolean showNotification;
    KsCustomController customController;
    boolean debug;
    KsInitCallback initCallback;

    public static class Builder {

        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            config.showNotification = showNotification;
            return this;
        }

        public Builder customController(KsCustomController customController) {
            config.customController = customController;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setInitCallback(KsInitCallback initCallback) {
            config.initCallback = initCallback;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
