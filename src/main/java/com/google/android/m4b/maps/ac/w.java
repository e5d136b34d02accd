package com.google.android.m4b.maps.ac;

/**
 * Layouts nested by f, m and o. No caller adds fields to them, so their fields are not known here.
 */
public final class w {

  /**
   * a and b are two separate instances, each created once at class load.
   */
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
}
