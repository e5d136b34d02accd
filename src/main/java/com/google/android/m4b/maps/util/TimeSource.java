package com.google.android.m4b.maps.util;

/**
 * The library's clock: wall time for cache ages and monotonic time for animations.
 */
public class TimeSource {

  public static final TimeSource INSTANCE = new TimeSource();

  public static long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  public static long now() {
    // Uptime never jumps with wall-clock changes, so it suits intervals, not dates.
    return android.os.SystemClock.uptimeMillis();
  }
}
