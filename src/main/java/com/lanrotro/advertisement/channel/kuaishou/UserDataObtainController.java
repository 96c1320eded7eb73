package com.lanrotro.advertisement.channel.kuaishou;

import com.kwad.sdk.api.KsCustomController;

import java.util.List;

/**
 * Every device-data check returns a stored flag: personalInfoAllowed gates location, phone state,
 * MAC, network state, OAID and storage, and installedPackagesAllowed gates installed-package
 * reading; true grants access.
 */
public class UserDataObtainController extends KsCustomController {
    public boolean personalInfoAllowed;
    public boolean installedPackagesAllowed;

    public static class Holder {
        public static final UserDataObtainController INSTANCE = new UserDataObtainController();

        private Holder() {
        }

        public static UserDataObtainController getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the one shared instance and overwrites its flags; a null argument throws on
     * unboxing.
     */
    public static UserDataObtainController create(Boolean personalInfoAllowed,
                                                  Boolean installedPackagesAllowed) {
        UserDataObtainController controller = UserDataObtainController.Holder.getInstance();
        controller.personalInfoAllowed = personalInfoAllowed;
        controller.installedPackagesAllowed = installedPackagesAllowed;
        return controller;
    }

    private UserDataObtainController() {
    }
    /**
     * Changes only personalInfoAllowed, on the same instance given to the SDK.
     */
    public void setPersonalInfoAllowed(boolean allowed) {
        this.personalInfoAllowed = allowed;
    }

    @Override
    public boolean canReadLocation() {
        return personalInfoAllowed;
    }

    @Override
    public boolean canUsePhoneState() {
        return personalInfoAllowed;
    }

    @Override
    public boolean canUseMacAddress() {
        return personalInfoAllowed;
    }

    @Override
    public boolean canUseNetworkState() {
        return personalInfoAllowed;
    }

    @Override
    public boolean canUseOaid() {
        return personalInfoAllowed;
    }

    @Override
    public boolean canUseStoragePermission() {
        return personalInfoAllowed;
    }

    @Override
    public List<String> getInstalledPackages() {
        // Never supplies a package list, whatever installedPackagesAllowed holds.
        return null;
    }

    @Override
    public boolean canReadInstalledPackages() {
        return installedPackagesAllowed;
    }

}
