/*
 * Builds field-set descriptors when the class initializes: each q.c is created by its field
 * initializer, then the static block adds entries through chained a(type, number, default) calls.
 * The public sets a, b, c and d each hold one entry, field 1, whose default is a private set. All
 * field initializers run before the static block, so a set already exists as an object when
 * another set names it, even if its own entries are added further down.
 */
package com.google.android.m4b.maps.ac;

public final class b {

  private static com.google.android.m4b.maps.q.c e = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c f = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c g = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c h = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c i = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c c = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c d = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c j = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c k = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c l = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c m = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c n = new com.google.android.m4b.maps.q.c();
  static {
    // Entries are (field type, field number, default value or nested field set).
    // Nested.
    e
      .a(548, 1, null)
      .a(1045, 2, null)
      .a(533, 3, null)
      .a(533, 4, null)
      .a(530, 5, null)
      .a(533, 6, null)
      .a(530, 7, null);
    
    // Nested.
    f
      .a(548, 1, null)
      .a(533, 2, null)
      .a(533, 3, null)
      .a(530, 4, null)
      .a(1051, 5, e)
      .a(539, 6, g);
    
    // Nested.
    g
      .a(548, 1, null)
      .a(533, 2, null)
      .a(533, 3, null)
      .a(533, 4, null)
      .a(533, 5, null)
      .a(533, 6, null);
    
    h
      .a(548, 1, null)
      .a(548, 2, null);
    
    // a and c share one shape: each points at its own one-entry set (m here, j for c) whose field
    // 1 has type 1060. m's entry is added near the end of the block.
    a.a(539, 1, m);
    
    // b reaches l through two levels: its field 1 leads to n, and n's field 1 leads to l with four
    // entries.
    b.a(539, 1, n);
    
    // Nested.
    i
      .a(547, 1, null)
      .a(547, 2, null)
      .a(533, 3, null)
      .a(533, 4, null)
      .a(533, 5, null);
    
    c.a(539, 1, j);
    
    // d mirrors b's two-level shape, going through k to i with five entries.
    d.a(539, 1, k);
    
    // Nested.
    j.a(1060, 1, null);
    
    // Nested.
    k.a(539, 1, i);
    
    // Nested.
    l
      .a(1044, 1, null)
      .a(1059, 2, null)
      .a(533, 3, null)
      .a(533, 4, null);
    
    // Nested.
    m.a(1060, 1, null);
    
    // Nested.
    n.a(539, 1, l);
      
  }
}
