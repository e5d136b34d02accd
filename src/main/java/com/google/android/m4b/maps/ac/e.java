package com.google.android.m4b.maps.ac;

public final class e {
  
  /**
   * Fields 2, 4 and 6 take their defaults from q.b. Reading m.b for field 3 initializes class m
   * first.
   */
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  
  static {
    // Entries are (field type, field number, default value or nested field set).
    a
      .a(533, 1, null)
      .a(536, 2, com.google.android.m4b.maps.q.b.b)
      .a(1051, 3, m.b)
      .a(536, 4, com.google.android.m4b.maps.q.b.a)
      .a(1060, 5, null)
      .a(536, 6, com.google.android.m4b.maps.q.b.b)
      .a(532, 7, (long) 0)
      .a(533, 8, (long) 0);
  }
}
