/*
 * Single access point for ad configuration; getConfig builds a new AdConfig on every call.
 */
package com.lanrotro.advertisement.config;

import org.jetbrains.annotations.NotNull;

public final class AdConfigManager {
    @NotNull
    public static final AdConfigManager INSTANCE = new AdConfigManager();

    private AdConfigManager() {
    }

    @NotNull
    public final AdConfig getConfig() {
        return new AdConfig();
    }
}
