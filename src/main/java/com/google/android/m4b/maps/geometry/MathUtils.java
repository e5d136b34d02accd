/*
 * Converts a float angle in degrees to radians as a double.
 */
package com.google.android.m4b.maps.geometry;

/**
 * Angle helpers.
 */
public final class MathUtils {
  private MathUtils() {
  }

  public static double toRadians(float degrees) {
    return Math.toRadians(degrees);
  }
}
