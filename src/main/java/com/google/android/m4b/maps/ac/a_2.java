package com.google.android.m4b.maps.ac;

public final class a_2 {

  private static com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();

  static {
    // Entries are (field type, field number, default value or nested field set).
    b
      .a(292, 1, null)
      .a(277, 2, null)
      .a(548, 3, null);

    // Field 2 nests the private set b, which is reachable only through this set.
    a
      .a(1060, 1, null)
      .a(1051, 2, b);
  }
}
