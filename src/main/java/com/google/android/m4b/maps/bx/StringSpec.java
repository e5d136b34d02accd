package com.google.android.m4b.maps.bx;

import com.google.android.m4b.maps.q.FieldMap;

/**
 * Layouts nested by the bu, bv and bw tables. No caller adds fields to them, so their fields are
 * not known here.
 */
public final class StringSpec {

  /**
   * SCHEMA and ROUTE_SCHEMA are separate maps, so a field added to one stays out of the other.
   */
  public static final FieldMap SCHEMA = new FieldMap();
  public static final FieldMap ROUTE_SCHEMA = new FieldMap();
}
