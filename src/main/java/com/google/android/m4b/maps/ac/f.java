/*
 * Assembles one top-level field set a from sets defined in sibling classes; reading each of those
 * static fields first runs that class's initialization if it has not run yet.
 */
package com.google.android.m4b.maps.ac;

public final class f {

  /**
   * Field numbers run 1 to 10, 12 to 18 and 99, with none at 11; field 10 defaults to Long 15.
   */
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  
  static {
    // Entries are (field type, field number, default value or nested field set).
    a
      .a(539, 1, c.b)
      .a(539, 2, w.b)
      .a(539, 3, m.a)
      .a(539, 4, i.a)
      .a(539, 5, n.a)
      .a(1045, 6, null)
      .a(1059, 7, null)
      .a(539, 8, k.a)
      .a(539, 9, u.a)
      .a(533, 10, (long) 15)
      .a(1051, 12, k.b)
      .a(539, 13, v.a)
      .a(546, 14, null)
      .a(539, 15, o.a)
      .a(539, 16, s.a)
      .a(539, 17, r.a)
      .a(539, 18, p.a)
      .a(539, 99, e.a);
  }
}
