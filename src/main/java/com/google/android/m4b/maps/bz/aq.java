package com.google.android.m4b.maps.bz;

/**
 * Told by the map view when a tap was taken by no overlay and no pick handler.
 */
public interface aq {

  /**
   * Not called for a tap an overlay or pick handler consumed.
   */
  void b();
}
