// Stand-in for the Kuaishou ad SDK's ad-slot scene (com.kwad.sdk.api.KsScene), which is not served.
package com.kwad.sdk.api;

public class KsScene {

    public static class Builder {

        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }
    }
}
