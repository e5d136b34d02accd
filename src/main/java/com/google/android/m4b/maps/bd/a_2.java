package com.google.android.m4b.maps.bd;

/**
 * Which kinds of vector tile feature the map draws.
 */
public final class a_2 {

  /** Draws every kind. */
  public static final a_2 a = new a_2();

  private a_2() {}

  /** Whether features of the given type code are drawn. */
  public boolean a(int featureType) {
    // Every type code is drawn, whatever its value.
    return true;
  }
}
