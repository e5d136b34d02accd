package com.google.android.m4b.maps.ac;

public final class n {
  
  private static com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c c = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  
  static {
    // Entries are (field type, field number, default value or nested field set).
    b
    .a(277, 1, null)
    .a(533, 2, null)
    .a(529, 3, null)
    .a(529, 4, null);
    
    // b is nested at field 101, and numbers 4 to 100 are not assigned.
    c
    .a(275, 1, null)
    .a(292, 2, null)
    .a(542, 3, null)
    .a(539, 101, b);
    
    // a exposes c only as field 1.
    a.a(1051, 1, c);
  }
  
}
