package com.google.android.m4b.maps.y;

/**
 * Layouts nested by two private sets of ac.k. No caller adds fields to them, so their fields are
 * not known here.
 */
public final class a_2 {

  /**
   * Two separate instances, so each nesting set refers to its own layout.
   */
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
}
