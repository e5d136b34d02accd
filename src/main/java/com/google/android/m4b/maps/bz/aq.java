package com.google.android.m4b.maps.bz;

/**
 * Told of a tap that nothing on the map took.
 */
public interface aq {

  void b();
}
