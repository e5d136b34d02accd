/*
 * Defines public field sets a, b, c_3, d and e from private sets and from sets in sibling classes.
 * b sits above a, nesting it at field 1 beside c.a and w.a, while a nests l.a, j.a, the private f
 * and both of g's public sets. c_3 forms its own tree through g_3, h and i, where i wraps j_3. d
 * and e hold only entries with null defaults.
 */
package com.google.android.m4b.maps.ac;

public final class m {

  private static com.google.android.m4b.maps.q.c f = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c g_3 = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c h = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c i = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c j_3 = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c k = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c c_3 = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c d = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c e = new com.google.android.m4b.maps.q.c();
  
  static {
    // Entries are (field type, field number, default value or nested field set).
    f
      .a(548, 1, null)
      .a(548, 2, null)
      .a(548, 3, null)
      .a(548, 4, null)
      .a(548, 5, null);
    
    // a numbers its 22 fields 1 to 22 in order, once each; fields 5 and 21 nest g's sets with type
    // 1051, and its other nested entries use type 539.
    a
      .a(539, 1, l.a)
      .a(548, 2, null)
      .a(533, 3, null)
      .a(533, 4, null)
      .a(1051, 5, g.a)
      .a(531, 6, null)
      .a(536, 7, null)
      .a(542, 8, null)
      .a(548, 9, null)
      .a(533, 10, null)
      .a(533, 11, null)
      .a(533, 12, null)
      .a(533, 13, null)
      .a(539, 14, j.a)
      .a(548, 15, null)
      .a(530, 16, null)
      .a(536, 17, null)
      .a(548, 18, null)
      .a(539, 19, f)
      .a(533, 20, null)
      .a(1051, 21, g.b)
      .a(533, 22, null);
    
    // b's fields 1 to 3 each nest a whole set, so reading b also depends on c and w having
    // initialized.
    b
      .a(539, 1, a)
      .a(539, 2, c.a)
      .a(539, 3, w.a)
      .a(530, 4, null)
      .a(530, 5, null);

    g_3
      .a(542, 1, null)
      .a(548, 2, null)
      .a(548, 3, null)
      .a(533, 4, null)
      .a(533, 5, null);
    
    h
      .a(548, 1, null)
      .a(548, 2, null)
      .a(542, 3, null);
    
    // i names j_3 before j_3's four entries are added just below; j_3 already exists because field
    // initializers run before the block.
    i.a(539, 1, j_3);
    
    j_3
      .a(530, 1, null)
      .a(530, 2, null)
      .a(530, 3, null)
      .a(531, 4, null);
    
    // c_3 nests g_3 at field 6, h at field 7 and i at field 10; its other eight fields have null
    // defaults.
    c_3
      .a(548, 1, null)
      .a(548, 2, null)
      .a(548, 3, null)
      .a(548, 4, null)
      .a(548, 5, null)
      .a(539, 6, g_3)
      .a(539, 7, h)
      .a(548, 8, null)
      .a(548, 9, null)
      .a(539, 10, i)
      .a(548, 11, null);
    
    // d lists field 8 second, between 1 and 2; the numbers 1 to 8 each appear once.
    d
      .a(548, 1, null)
      .a(533, 8, null)
      .a(548, 2, null)
      .a(533, 3, null)
      .a(533, 4, null)
      .a(548, 5, null)
      .a(533, 6, null)
      .a(548, 7, null);
    
    e
      .a(548, 1, null)
      .a(548, 2, null);
  }

}
