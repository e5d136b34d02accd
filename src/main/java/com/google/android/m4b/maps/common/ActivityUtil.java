package com.google.android.m4b.maps.common;

import android.app.Activity;

/**
 * Activity state checks.
 */
public final class ActivityUtil {
  /**
   * Static helpers only; no instances.
   */
  private ActivityUtil() {
  }

  /** An activity that is finishing is not safe to block. */
  public static boolean isSafeToBlock(Activity activity) {
    // Only isFinishing is read; a null activity throws NullPointerException.
    return !activity.isFinishing();
  }
}
