/*
 * Writes the library's warnings to the Android log under one shared tag.
 */
package com.google.android.m4b.maps.common;

import android.util.Log;

/**
 * The maps library's log.
 */
public final class Logger {
  private static final String TAG = "maps";

  private Logger() {
  }

  public static void warn(String message) {
    Log.w(TAG, message);
  }
}
