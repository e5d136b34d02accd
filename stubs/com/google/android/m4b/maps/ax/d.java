package com.google.android.m4b.maps.ax;

import com.google.android.m4b.maps.shapes.bb;

/**
 * Stand-in for the indoor building cache, which the indoor map service fills. That service is not
 * part of this build, so there is no cache and no building is ever found.
 */
public final class d {

  private d() {}

  /** The shared cache, or null when there is none. */
  public static d a() {
    return null;
  }

  /** The building that has the given level, or null. */
  public bb a(com.google.android.m4b.maps.af.a_2.c level) {
    return null;
  }
}
