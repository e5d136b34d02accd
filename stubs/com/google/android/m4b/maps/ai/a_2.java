package com.google.android.m4b.maps.ai;

/**
 * Stand-in for the device's check whether GL surfaces with 8-bit colour channels are available. It
 * says no, so the map view asks for the 5-6-5 configs only.
 */
public final class a_2 {

  private a_2() {}

  public static boolean a() {
    return false;
  }
}
