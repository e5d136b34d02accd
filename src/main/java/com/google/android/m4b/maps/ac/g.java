/*
 * Defines sets a and b; a nests a_2.a, t.a, l.a and, through the private c, o.a_2.a.
 */
package com.google.android.m4b.maps.ac;

public final class g {
  
  /**
   * c is reached only through a's field 9999.
   */
  private static com.google.android.m4b.maps.q.c c = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
  
  static {
    // Entries are (field type, field number, default value or nested field set).
    c.a(539, 1, com.google.android.m4b.maps.o.a_2.a);
    
    a
      .a(292, 1, null)
      .a(277, 2, null)
      .a(283, 3, a_2.a)
      .a(539, 4, t.a)
      .a(539, 5, l.a)
      .a(548, 6, null)
      .a(539, 9999, c)
      ; 
    
    // b has the same three entries as a_2's private set b but is a separate object.
    b
      .a(292, 1, null)
      .a(277, 2, null)
      .a(548, 3, null);
  }
}
