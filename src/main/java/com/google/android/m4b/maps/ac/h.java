/*
 * Defines three public field sets a, b and c, each with one entry at field 1 that points at a
 * private set carrying the actual entries. a leads to d, b leads to e and c leads to f, and e and
 * f both nest the same private set h at their field 2. c also reaches g, whose only field defaults
 * to Long 0.
 */
package com.google.android.m4b.maps.ac;

public final class h {

  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c d = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c e = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c c = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c f = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c g = new com.google.android.m4b.maps.q.c();
  /**
   * h sets field 1 with default Long 0, then fields 50 to 76 once each; the numbers 2 to 49 are
   * not used.
   */
  private static com.google.android.m4b.maps.q.c h = new com.google.android.m4b.maps.q.c();
  
  static {
    // Entries are (field type, field number, default value or nested field set).
    a.a(539, 1, d);
    
    // b is filled before e, and e before h; all of them already exist as objects because field
    // initializers run before the static block.
    b.a(539, 1, e);
    
    // Nested.
    d.a(1043, 1, null);
    
    // Nested.
    e
      .a(1059, 1, null)
      .a(539, 2, h);
    
    c.a(539, 1, f);
    
    // Nested.
    f
      .a(539, 1, g)
      .a(539, 2, h);
    
    // Nested.
    g.a(533, 1, (long) 0);
    
    // Nested.
    h
      .a(533, 1, (long) 0)
      .a(533, 50, null)
      .a(533, 51, null)
      .a(533, 52, null)
      .a(530, 53, null)
      .a(533, 54, null)
      .a(533, 55, null)
      .a(533, 56, null)
      .a(533, 57, null)
      .a(533, 58, null)
      .a(530, 59, null)
      .a(530, 60, null)
      .a(530, 61, null)
      .a(533, 62, null)
      .a(533, 63, null)
      .a(533, 64, null)
      .a(533, 65, null)
      .a(533, 66, null)
      .a(533, 67, null)
      .a(533, 68, null)
      .a(533, 69, null)
      .a(533, 70, null)
      .a(533, 71, null)
      .a(533, 72, null)
      .a(536, 73, null)
      .a(536, 74, null)
      .a(533, 75, null)
      .a(533, 76, null);
  }
  
}
