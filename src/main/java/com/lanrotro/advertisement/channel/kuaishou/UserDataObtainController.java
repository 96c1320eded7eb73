package com.lanrotro.advertisement.channel.kuaishou;

import com.kwad.sdk.api.KsCustomController;

import java.util.List;

/**
 * Every device-data check returns a stored flag: disableR gates location, phone state, MAC,
 * network state, OAID and storage, and disableA gates installed-package reading; true grants
 * access.
 */
public class UserDataObtainController extends KsCustomController {
    public boolean disableR;
    public boolean disableA;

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
    public static UserDataObtainController create(Boolean disableR, Boolean disableA) {
        UserDataObtainController controller = UserDataObtainController.Holder.getInstance();
        controller.disableR = disableR;
        controller.disableA = disableA;
        return controller;
    }

    private UserDataObtainController() {
    }
    /**
     * Changes only disableR, on the same instance given to the SDK.
     */
    public void setPersonalInfoAllowed(boolean b) {
        this.disableR = b;
    }

    @Override
    public boolean canReadLocation() {
        return disableR;
    }

    @Override
    public boolean canUsePhoneState() {
        return disableR;
    }

    @Override
    public boolean canUseMacAddress() {
        return disableR;
    }

    @Override
    public boolean canUseNetworkState() {
        return disableR;
    }

    @Override
    public boolean canUseOaid() {
        return disableR;
    }

    @Override
    public boolean canUseStoragePermission() {
        return disableR;
    }

    @Override
    public List<String> getInstalledPackages() {
        // Never supplies a package list, whatever disableA holds.
        return null;
    }

    @Override
    public boolean canReadInstalledPackages() {
        return disableA;
    }

}
