package com.google.android.m4b.maps.streetview;

import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.StreetViewPanoramaLink;
import com.google.android.maps.model.StreetViewPanoramaLocation;

/**
 * Stand-in for the panorama lookup on the imagery server. Every position has a panorama there,
 * without imagery or links, whose id is its "latitude,longitude"; an id is found when it reads
 * back as one. The radius is not used.
 */
final class PanoramaFetch {
    private PanoramaFetch() {
    }

    /** Looks up by id when one is given, else by position; null when nothing is found. */
    static StreetViewPanoramaLocation fetch(String panoId, LatLng position, Integer radius) {
        if (panoId != null) {
            String[] parts = panoId.split(",");
            try {
                position = new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                return null;
            }
        }
        return new StreetViewPanoramaLocation(new StreetViewPanoramaLink[0], position, position.a + "," + position.b);
    }
}
