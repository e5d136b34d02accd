package com.google.android.m4b.maps.bx;

import com.google.android.m4b.maps.q.FieldMap;

/**
 * Layout nested by bw.MapSpec. No caller adds fields to it, so its fields are not known here.
 */
public final class ColorSpec {

  /**
   * One shared instance; every layout that nests it reads this same map.
   */
  public static final FieldMap SCHEMA = new FieldMap();
}
