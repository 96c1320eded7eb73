// Stand-in for the Kuaishou ad SDK's device-data permission controller (com.kwad.sdk.api.KsCustomController),
// which is not served.
package com.kwad.sdk.api;

import java.util.List;

public abstract class KsCustomController {

    public abstract boolean canReadLocation();

    public abstract boolean canUsePhoneState();

    public abstract boolean canUseMacAddress();

    public abstract boolean canUseNetworkState();

    public abstract boolean canUseOaid();

    public abstract boolean canUseStoragePermission();

    public abstract List<String> getInstalledPackages();

    public abstract boolean canReadInstalledPackages();
}
