package com.google.android.m4b.maps.styling;

import com.google.android.m4b.maps.q.FieldMap;

/**
 * Layout nested by fieldsets.LabelSchema and fieldsets.StyleSchema. No caller adds fields to it, so
 * its fields are not known here.
 */
public final class StyleElementSchema {

  /**
   * One instance for the process; every schema nesting it refers to this object.
   */
  public static final FieldMap element = new FieldMap();
}
