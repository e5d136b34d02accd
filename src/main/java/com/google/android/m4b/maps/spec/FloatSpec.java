package com.google.android.m4b.maps.spec;

import com.google.android.m4b.maps.q.FieldMap;

/**
 * Layout nested by tables.ConfigTables. No caller adds fields to it, so its fields are not known
 * here.
 */
public final class FloatSpec {

  /**
   * One empty layout, shared by every user of this class.
   */
  public static final FieldMap schema = new FieldMap();
}
