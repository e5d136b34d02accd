/*
 * Defines three public field sets: a holds one entry, b nests the private sets d and e, and c
 * reaches both y.a_2 sets through the private sets g and h.
 */
package com.google.android.m4b.maps.ac;

public final class k {

  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c d = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c e = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c f = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c g = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c h = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c c = new com.google.android.m4b.maps.q.c();

  static {
    // Entries are (field type, field number, default value or nested field set).
    a.a(286, 1, null);

    d.a(533, 1, null);

    e.a(533, 1, null);

    // d and e have identical single entries but are separate objects, used at b's fields 3 and 4.
    b
      .a(542, 1, null)
      .a(548, 2, null)
      .a(539, 3, d)
      .a(539, 4, e);

    f
      .a(548, 1, null)
      .a(1043, 2, null);

    g.a(539, 1, com.google.android.m4b.maps.y.a_2.b);

    // h's only entry is numbered 3, not 1 as in g.
    h.a(539, 3, com.google.android.m4b.maps.y.a_2.a);

    // c nests f with type 1051 but g and h with type 539.
    c
      .a(1051, 1, f)
      .a(539, 2, g)
      .a(539, 3, h);
  }
}
