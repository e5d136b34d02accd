package com.google.android.m4b.maps.util;

import android.content.res.Resources;

/**
 * Facts about the display.
 */
public final class DisplayUtil {

  private DisplayUtil() {
  }

  /**
   * Pixels per density-independent pixel.
   */
  public static double getDensity() {
    // Taken from the system resources, so no context is needed; an xhdpi screen gives 2.0.
    return Resources.getSystem().getDisplayMetrics().density;
  }
}
