/*
 * Builds the event logger from the client alone; the context, config, service package and
 * restricted flag are accepted but not read here.
 */
package com.google.android.m4b.maps.streetview;

import android.content.Context;

import com.google.android.m4b.maps.common.ClientHolder;

/**
 * Makes the panorama's event logger.
 */
final class PanoramaFactory {
    private PanoramaFactory() {
    }

    static EventLogger createEventLogger(Context context, ClientHolder client, PanoramaConfig config, String servicePackage, boolean restricted) {
        return new EventLogger(client);
    }
}
