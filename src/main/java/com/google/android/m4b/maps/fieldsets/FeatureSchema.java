/*
 * Declares the feature field table as one FieldMap built by chained add calls at class load, each
 * entry giving a numeric code, a field number and, for fields 2 and 10 only, a Long default.
 */
package com.google.android.m4b.maps.fieldsets;

import com.google.android.m4b.maps.q.FieldMap;

public final class FeatureSchema {

  /**
   * Field numbers appear once each but are not added in ascending order; 14 comes between 3 and 6.
   */
  public static final FieldMap feature = new FieldMap()
  .add(542, 2, Long.valueOf(1L))
  .add(536, 3, null)
  .add(533, 14, null)
  .add(536, 6, null)
  .add(542, 7, null)
  .add(536, 8, null)
  .add(536, 9, null)
  .add(533, 10, Long.valueOf(-1L))
  .add(533, 11, null)
  .add(533, 12, null)
  .add(548, 13, null)
  .add(536, 15, null);
}
