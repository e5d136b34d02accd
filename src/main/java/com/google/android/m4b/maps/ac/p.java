package com.google.android.m4b.maps.ac;

/**
 * Layout nested by field 18 of f.a. No caller adds fields to it, so its fields are not known here.
 */
public final class p {

  /**
   * A single shared layout object, created when the class loads.
   */
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
}
