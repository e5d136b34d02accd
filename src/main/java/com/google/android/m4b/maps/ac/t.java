package com.google.android.m4b.maps.ac;

/**
 * Layout nested by g.a, i.a and several sets of o. No caller adds fields to it, so its fields are
 * not known here.
 */
public final class t {

  /**
   * A single shared layout object, created when the class loads.
   */
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
}
