package com.google.android.m4b.maps.bz;

/**
 * A marker as the map view's marker manager keeps it.
 */
public interface p {

  /**
   * Adds markers to the map.
   */
  interface a_2 {
  }
}
