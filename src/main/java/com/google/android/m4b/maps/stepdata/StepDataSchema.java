package com.google.android.m4b.maps.stepdata;

import com.google.android.m4b.maps.q.FieldMap;

/**
 * Layout nested by fieldsets.RouteSchema. No caller adds fields to it, so its fields are not known
 * here.
 */
public final class StepDataSchema {

  /**
   * One empty layout, shared by every user of this class.
   */
  public static final FieldMap stepData = new FieldMap();
}
