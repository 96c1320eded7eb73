// Stand-in for the Kuaishou ad SDK's draw ad (com.kwad.sdk.api.KsDrawAd), which is not served.
package com.kwad.sdk.api;

public interface KsDrawAd {
}
