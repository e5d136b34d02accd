package com.google.android.m4b.maps.streetview;

import com.google.android.m4b.maps.common.PanoramaClient;

/**
 * Panorama settings: the client for the imagery server, and whether refreshing is turned off
 * (null when not set).
 */
public final class PanoramaSettings {
    private final PanoramaClient client;
    /**
     * Boxed so that unset (null) differs from false.
     */
    private final Boolean refreshDisabled;

    public PanoramaSettings(PanoramaClient client, Boolean refreshDisabled) {
        this.client = client;
        this.refreshDisabled = refreshDisabled;
    }

    public PanoramaClient getClient() {
        return client;
    }

    public boolean isRefreshDisabled(boolean defaultValue) {
        // An unset value falls back to the caller's default. For example, null with a default of
        // true gives true.
        return refreshDisabled != null ? refreshDisabled : defaultValue;
    }
}
