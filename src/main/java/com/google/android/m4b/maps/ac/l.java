package com.google.android.m4b.maps.ac;

public final class l {
  
  /**
   * c.a, g.a, m.a and several sets in o nest this set, so its two fields affect all of them.
   */
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  
  static {
    // Entries are (field type, field number, default value or nested field set).
    a
      .a(279, 1, null)
      .a(279, 2, null);
  }
}
