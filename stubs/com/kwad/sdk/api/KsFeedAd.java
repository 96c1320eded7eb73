// Stand-in for the Kuaishou ad SDK's feed ad (com.kwad.sdk.api.KsFeedAd), which is not served.
package com.kwad.sdk.api;

public interface KsFeedAd {
}
