package com.google.android.m4b.maps.o;

/**
 * Layout nested by a private set of ac.g. No caller adds fields to it, so its fields are not known
 * here.
 */
public final class a_2 {

  /**
   * One shared instance, built when the class loads.
   */
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
}
