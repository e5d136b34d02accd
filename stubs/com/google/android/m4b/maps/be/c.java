package com.google.android.m4b.maps.be;

/**
 * Stand-in for what the GL renderer hands back when asked for it through the map view's d(boolean);
 * the stand-in renderer hands back none.
 */
public final class c {

  private c() {}
}
