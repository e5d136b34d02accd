package com.google.android.m4b.maps.ai;

/**
 * Stand-in for the device's GL capability checks. Only the switch the tile renderer reads is kept;
 * it is off.
 */
public final class b {

  /** A capability switch the tile renderer reads. */
  public static boolean a = false;

  private b() {}
}
