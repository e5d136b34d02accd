/*
 * Defines the public field set a, whose seventeen entries nest the private sets declared here; the
 * other private sets are used only to build a. Some nested sets are reused: b appears at a's
 * fields 3, 4 and 11, and f fills all three fields of g.
 */
package com.google.android.m4b.maps.ac;

public final class d {

  private static com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c c = new com.google.android.m4b.maps.q.c();
  /**
   * d holds the only long default in this file, Long 1 at field 2; a reaches d through e's field
   * 1.
   */
  private static com.google.android.m4b.maps.q.c d = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c e = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c f = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c g = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c h = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  /**
   * a's field 17 names i before i's own entries are added at the end of the block. Its twenty-six
   * entries use the numbers 1 to 26 once each, with 17 listed between 10 and 11.
   */
  private static com.google.android.m4b.maps.q.c i = new com.google.android.m4b.maps.q.c();
  
  static {    
    // Entries are (field type, field number, default value or nested field set).
    // Nested.
    b
      .a(533, 1, null)
      .a(533, 2, null)
      .a(533, 3, null)
      .a(533, 4, null)
      .a(533, 5, null)
      .a(533, 6, null)
      .a(533, 7, null);
    
    // Nested.
    c
      .a(542, 1, null)
      .a(542, 2, null)
      .a(533, 3, null)
      .a(533, 4, null);
    
    // Nested.
    d
      .a(542, 1, null)
      .a(542, 2, (long) 1)
      .a(533, 3, null);
    
    // Nested.
    e.a(1051, 1, d);
    
    // Nested.
    f
      .a(533, 1, null)
      .a(533, 2, null);
    
    // Nested.
    g
      .a(539, 1, f)
      .a(539, 2, f)
      .a(539, 3, f);
    
    // Nested.
    h
      .a(533, 1, null)
      .a(533, 2, null)
      .a(533, 3, null)
      .a(533, 4, null);
    
    // All of a's nested entries use type 539 except field 5, which nests c with type 1051.
    a
      .a(275, 1, null)
      .a(277, 2, null)
      .a(539, 3, b)
      .a(539, 4, b)
      .a(1051, 5, c)
      .a(533, 6, null)
      .a(533, 7, null)
      .a(533, 8, null)
      .a(533, 9, null)
      .a(533, 10, null)
      .a(539, 11, b)
      .a(539, 12, e)
      .a(539, 13, g)
      .a(533, 14, null)
      .a(533, 15, null)
      .a(539, 16, h)
      .a(539, 17, i);
    
    // Nested.
    i
      .a(533, 1, null)
      .a(533, 2, null)
      .a(533, 3, null)
      .a(533, 4, null)
      .a(536, 5, null)
      .a(533, 6, null)
      .a(533, 7, null)
      .a(533, 8, null)
      .a(533, 9, null)
      .a(533, 10, null)
      .a(533, 17, null)
      .a(533, 11, null)
      .a(533, 12, null)
      .a(533, 13, null)
      .a(533, 14, null)
      .a(533, 15, null)
      .a(533, 16, null)
      .a(533, 18, null)
      .a(533, 19, null)
      .a(533, 20, null)
      .a(533, 21, null)
      .a(533, 22, null)
      .a(533, 23, null)
      .a(533, 24, null)
      .a(533, 25, null)
      .a(533, 26, null);
  }
}
