package com.google.android.m4b.maps.tileparts;

import com.google.android.m4b.maps.q.FieldMap;

/**
 * Layout nested by fieldsets.TileSchema. No caller adds fields to it, so its fields are not known
 * here.
 */
public final class TilePartSchema {

  /**
   * One instance for the process; every schema nesting it refers to this object.
   */
  public static final FieldMap tilePart = new FieldMap();
}
