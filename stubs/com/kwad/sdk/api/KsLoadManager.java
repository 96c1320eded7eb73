// Stand-in for the Kuaishou ad SDK's ad loader (com.kwad.sdk.api.KsLoadManager), which is not served.
package com.kwad.sdk.api;

/**
 * Declares no methods in this stub, unlike the SDK's loader interface, which declares the ad load
 * calls.
 */
public interface KsLoadManager {
}
