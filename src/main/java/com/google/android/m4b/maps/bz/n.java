package com.google.android.m4b.maps.bz;

/**
 * Told of each frame the map view asks for.
 */
public interface n {

  /**
   * Called once for each frame the map view requests.
   */
  void a();
}
