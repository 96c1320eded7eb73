/*
 * Holds fixed ad identifiers (an app id, a position id and an extra id and key) as final fields
 * read through getters; every instance carries the same values, since nothing sets them.
 */
package com.lanrotro.advertisement.config;

import org.jetbrains.annotations.NotNull;

public class AdConfig {

    @NotNull
    public final String appId = "YOUR_APP_ID";

    @NotNull
    public final String positionId = "YOUR_POSITION_ID";

    @NotNull
    public final String extraId = "";

    @NotNull
    public final String extraKey = "";

    @NotNull
    public String getExtraId() {
        return extraId;
    }

    @NotNull
    public String getPositionId() {
        return positionId;
    }

    @NotNull
    public String getExtraKey() {
        return extraKey;
    }

    @NotNull
    public String getAppId() {
        return appId;
    }
}
