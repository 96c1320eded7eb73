/*
 * Integer codes for four ad formats: banner 1, interstitial 2, reward 3, splash 4. Each is a
 * public constant and is also returned by a getter on the singleton INSTANCE.
 */
package com.lanrotro.advertisement.config;

import org.jetbrains.annotations.NotNull;

public final class AdType {
    @NotNull
    public static final AdType INSTANCE = new AdType();
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_SPLASH = 4;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_REWARD = 3;

    private AdType() {
    }

    public int getInterstitialType() {
        return TYPE_INTERSTITIAL;
    }

    public int getSplashType() {
        return TYPE_SPLASH;
    }

    public int getBannerType() {
        return TYPE_BANNER;
    }

    public int getRewardType() {
        return TYPE_REWARD;
    }
}
