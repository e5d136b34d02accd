package com.google.android.m4b.maps.shapes;

/**
 * Flag tests and size estimates for features.
 */
public final class FeatureUtils {

  private FeatureUtils() {
  }

  public static boolean hasFlag(int flag, int flags) {
    // True if any bit of flag is set in flags, e.g. hasFlag(3, 2) is true.
    return (flags & flag) != 0;
  }

  /**
   * A string's object and its chars; 0 for null.
   */
  public static int sizeOf(String s) {
    // E.g. "abc" gives 40 + 2 * 3 = 46.
    return s == null ? 0 : 40 + 2 * s.length();
  }

  /**
   * An object's header and reference; 0 for null.
   */
  public static int sizeOf(Object o) {
    return o == null ? 0 : 16;
  }
}
