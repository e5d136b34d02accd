package com.google.android.m4b.maps.streetview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.maps.model.CameraPosition;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.StreetViewPanoramaLocation;

/**
 * Opens the shown panorama's place in another app (a geo: link) when its button is clicked.
 */
final class ClickHandler {
    private final Context context;

    ClickHandler(Context context) {
        this.context = context;
    }

    /** Does nothing while no panorama is shown. */
    void handleClick(StreetViewPanoramaLocation location, CameraPosition camera) {
        if (location == null || location.position == null) {
            return;
        }
        LatLng position = location.position;
        // The link is position.a and position.b joined by a comma, with no zoom or query added.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position.a + "," + position.b));
        // A context that is not an activity can start an activity only with this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open geo: links; nothing to open.
        }
    }
}
