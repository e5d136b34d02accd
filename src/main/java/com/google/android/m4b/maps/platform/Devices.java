package com.google.android.m4b.maps.platform;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Device kinds the library treats differently.
 */
public final class Devices {
  private Devices() {
  }

  /**
   * A watch is restricted: it gets a panorama only through the ready callback, after a block
   * check.
   */
  public static boolean isRestrictedDevice(Context context) {
    // Only devices declaring FEATURE_WATCH are restricted. All others return false.
    return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
  }
}
