package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.bk;

/**
 * Scales between meters on the ground and world units.
 */
public final class ScaleUtil {

  private ScaleUtil() {
  }

  /**
   * Returns the world units in a meter at the world y, which grow away from the equator.
   */
  public static double getUnitsPerMeter(int y) {
    return bk.a(bk.d(y));
  }
}
