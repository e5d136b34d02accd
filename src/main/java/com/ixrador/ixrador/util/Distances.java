/*
 * Straight-line distances in metres between a taxi and a location, or between two locations,
 * computed with Android's Location.distanceBetween.
 */
package com.ixrador.ixrador.util;

import android.location.Location;

import com.ixrador.ixrador.model.FCLocation;
import com.ixrador.ixrador.model.Taxi;

public final class Distances {
    public static float distanceToTaxi(Taxi taxi, FCLocation location) {
        // Sized for three results because distanceBetween may also write the bearings. Only index
        // 0, the distance, is used.
        float[] results = new float[3];
        Location.distanceBetween(taxi.lat, taxi.lon, location.lat, location.lon, results);
        return results[0];
    }

    public static float distanceBetween(FCLocation location1, FCLocation location2) {
        float[] results = new float[3];
        Location.distanceBetween(location1.lat, location1.lon, location2.lat, location2.lon, results);
        return results[0];
    }
}
