package com.google.android.m4b.maps.m;

/**
 * Null-safe equality of two objects.
 */
public final class y {

  /**
   * True when both are null, or when a is not null and equals b.
   */
  public static boolean a(Object a, Object b) {
    // a == b covers two nulls and the same instance; equals is called only on a non-null a.
    return a == b || (a != null && a.equals(b));
  }
}
