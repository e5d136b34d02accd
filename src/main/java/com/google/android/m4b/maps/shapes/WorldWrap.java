package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.bk;

/**
 * Wraps x coordinates around the antimeridian.
 */
public final class WorldWrap {

  private WorldWrap() {
  }

  /**
   * Returns x wrapped into the world, [-2^29, 2^29).
   */
  public static int wrapX(int x) {
    return bk.a(x);
  }
}
