/*
 * Builds a camera update for a target and zoom by handing both straight to
 * CameraUpdate.fromLatLngZoom.
 */
package com.google.android.m4b.maps;

import com.google.android.maps.model.CameraUpdate;
import com.google.android.maps.model.LatLng;

/**
 * Makes the cameras GoogleMap moves to.
 */
public final class CameraUpdateFactory {
  public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
    return CameraUpdate.fromLatLngZoom(latLng, zoom);
  }
}
