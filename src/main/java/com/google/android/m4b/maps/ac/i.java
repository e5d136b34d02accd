/*
 * Defines field set a, which nests t.a and the private two-entry set b_3.
 */
package com.google.android.m4b.maps.ac;

public final class i {
  
  private static com.google.android.m4b.maps.q.c b_3 = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  
  static {
    // Entries are (field type, field number, default value or nested field set).
    b_3
    .a(1045, 1, null)
    .a(1045, 2, null);
    
    // Field 1 defaults to Long 1, field 4 to Long 0, and fields 2, 6 and 9998 all to q.b.a.
    a
    .a(535, 1, (long) 1)
    .a(536, 2, com.google.android.m4b.maps.q.b.a)
    .a(539, 3, t.a)
    .a(533, 4, (long) 0)
    .a(539, 5, b_3)
    .a(536, 6, com.google.android.m4b.maps.q.b.a)
    .a(536, 9998, com.google.android.m4b.maps.q.b.a);
  }
}
