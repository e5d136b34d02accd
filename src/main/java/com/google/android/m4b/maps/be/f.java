package com.google.android.m4b.maps.be;

/**
 * Told by the map view when a paint is needed (b) and before each frame it asks for (c).
 */
public interface f {

  /**
   * Asks for a paint.
   */
  void b();

  void c();
}
