package com.google.android.m4b.maps;

/**
 * Told when the map asked for with getMapAsync is ready.
 */
public interface OnMapReadyCallback {
  /**
   * Runs on the main thread after getMapAsync has returned, because the call is posted.
   */
  void onMapReady(GoogleMap googleMap);
}
