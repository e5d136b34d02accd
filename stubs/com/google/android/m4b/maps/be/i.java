package com.google.android.m4b.maps.be;

/**
 * Stand-in for the map's GL renderer. Only its debug switch is kept, which the tile renderer
 * reads; it is off.
 */
public final class i {

  /** Whether the renderer draws its debug passes. */
  public static boolean a = false;

  private i() {}
}
