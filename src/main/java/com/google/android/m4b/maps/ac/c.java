/*
 * Declares two field sets, and b nests a at fields 1, 3 and 4.
 */
package com.google.android.m4b.maps.ac;

public final class c {
  
  /**
   * The (long) casts box the defaults as Long rather than Integer; for example, field 5 gets Long
   * -9999 and field 6 gets Long 0, while fields 11 and 12 default to null.
   */
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();

  static {
    // Entries are (field type, field number, default value or nested field set).
    a
      .a(533, 1, (long) -1)
      .a(533, 2, (long) -1)
      .a(533, 3, (long) -1)
      .a(533, 4, (long) -1)
      .a(533, 5, (long) -9999)
      .a(533, 6, (long) 0)
      .a(533, 7, (long) -1)
      .a(533, 8, (long) -1)
      
      .a(539, 9, l.a)
      .a(542, 10, null)
      
      .a(533, 11, null)
      .a(533, 12, null);
    
    b
      .a(283, 1, a)
      .a(275, 2, null)
      .a(1051, 3, a)
      .a(1051, 4, a)
      .a(533, 5, (long) 0);
  }

}
