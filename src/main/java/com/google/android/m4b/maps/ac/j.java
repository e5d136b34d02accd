package com.google.android.m4b.maps.ac;

public final class j {

  /**
   * m.a nests this set at field 14, so changes here reach m.a.
   */
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  
  static {
    // Entries are (field type, field number, default value or nested field set).
    a
      .a(542, 1, null)
      .a(533, 2, null)
      .a(533, 3, null)
      .a(533, 4, null);
  }
}
