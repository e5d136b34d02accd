package com.google.android.m4b.maps.styling;

import com.google.android.m4b.maps.q.FieldMap;

/**
 * Layout nested by fieldsets.StyleSchema. No caller adds fields to it, so its fields are not known
 * here.
 */
public final class StyleOptionSchema {

  /**
   * One instance for the process; every schema nesting it refers to this object.
   */
  public static final FieldMap option = new FieldMap();
}
