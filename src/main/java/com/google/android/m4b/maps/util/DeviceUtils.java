package com.google.android.m4b.maps.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Facts about the device the map runs on.
 */
public final class DeviceUtils {

  private DeviceUtils() {
  }

  /**
   * Whether the screen is large or extra large.
   */
  public static boolean isTablet(Context context) {
    // The mask keeps only the size bits: SMALL 1, NORMAL 2, LARGE 3, XLARGE 4, so the test keeps
    // the last two.
    int size = context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK;
    return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
}
