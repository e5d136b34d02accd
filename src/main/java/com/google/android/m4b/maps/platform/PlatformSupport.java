package com.google.android.m4b.maps.platform;

import android.os.Build;

/**
 * What the Android version offers the map.
 */
public final class PlatformSupport {

  private PlatformSupport() {
  }

  /**
   * Whether frames are paced by the display's vertical sync, which Android does from 4.1 (API
   * 16), so 60 frames a second can be drawn smoothly.
   */
  public static boolean isHighRefresh() {
    // A compile-time check against the running release, so the result is fixed for the process.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
  }
}
