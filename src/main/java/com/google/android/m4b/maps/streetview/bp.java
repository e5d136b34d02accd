package com.google.android.m4b.maps.streetview;

/**
 * Told of the device location that the map view shows.
 */
public interface bp {
}
