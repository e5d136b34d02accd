package com.google.android.m4b.maps.streetview;

/**
 * The map view's my-location switch.
 */
public interface bo {

  /** Shows or hides the device's location on the map. */
  void a(boolean enabled);

  /** Whether the device's location is shown. */
  boolean a();
}
