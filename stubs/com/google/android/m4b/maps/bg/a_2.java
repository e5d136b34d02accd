package com.google.android.m4b.maps.bg;

/**
 * Stand-in for the registry of the GL resources each renderer holds. With no GL there is no
 * registry, so a() gives null.
 */
public final class a_2 {

  private a_2() {}

  public static a_2 a() {
    return null;
  }

  /** Drops what the given renderer handle registered. */
  public void b(Object rendererHandle) {
  }
}
