/*
 * Builds the transit tables with inline initializers, so each table is declared after every table
 * it nests. transitStop comes before transitLine, transitLine and transitTrip before transitTime,
 * transitAgency before transitRoute, and transitFare, transitRoute and transitShape before
 * transitSchedule. Reversing any of these pairs is a compile-time illegal forward reference.
 */
package com.google.android.m4b.maps.fieldsets;

import com.google.android.m4b.maps.q.FieldMap;

public final class TransitSchema {

  private static FieldMap transitStop = new FieldMap()
    .add(533, 1, null)
    .add(533, 2, null)
    .add(533, 3, null);

  /**
   * Field numbers run from 1 to 17 with 3 absent and are added out of order; only field 15 has a
   * default.
   */
  public static final FieldMap transitLine = new FieldMap()
    .add(548, 1, null)
    .add(548, 2, null)
    .add(548, 4, null)
    .add(548, 5, null)
    .add(548, 6, null)
    .add(548, 7, null)
    .add(548, 12, null)
    .add(548, 13, null)
    .add(548, 16, null)
    .add(548, 8, null)
    .add(530, 9, null)
    .add(1045, 10, null)
    .add(536, 11, null)
    .add(539, 14, transitStop)
    .add(542, 15, Long.valueOf(0L))
    .add(548, 17, null);

  private static FieldMap transitTrip = new FieldMap()
    .add(548, 1, null)
    .add(548, 2, null)
    .add(548, 3, null)
    .add(542, 4, Long.valueOf(0L))
    .add(1045, 5, null)
    .add(542, 6, null);

  /**
   * transitFare nests LayerSchema.layer under six field numbers and MapSchema tables under four.
   * Initializing this class therefore initializes LayerSchema and, through it, every schema class
   * that layer nests.
   */
  private static FieldMap transitFare = new FieldMap()
    .add(539, 1, LayerSchema.layer)
    .add(539, 2, MapSchema.mapLayers)
    .add(539, 3, MapSchema.mapLayers)
    .add(539, 4, MapSchema.mapOverlay)
    .add(539, 5, MapSchema.map)
    .add(548, 6, null)
    .add(539, 7, LayerSchema.layer)
    .add(539, 8, LayerSchema.layer)
    .add(539, 9, LayerSchema.layer)
    .add(539, 10, LayerSchema.layer)
    .add(539, 11, LayerSchema.layer);

  private static FieldMap transitTime = new FieldMap()
    .add(539, 1, transitLine)
    .add(539, 2, transitTrip);

  private static FieldMap transitAgency = new FieldMap()
    .add(542, 1, null)
    .add(548, 2, null);

  private static FieldMap transitRoute = new FieldMap()
    .add(533, 1, null)
    .add(1051, 2, transitAgency)
    .add(548, 4, null)
    .add(542, 5, Long.valueOf(0L));

  private static FieldMap transitShape = new FieldMap()
    .add(533, 1, null);

  /**
   * Code 535 occurs only at fields 3 and 4 of this table.
   */
  public static final FieldMap transitSchedule = new FieldMap()
    .add(539, 1, transitFare)
    .add(539, 2, transitRoute)
    .add(535, 3, null)
    .add(535, 4, null)
    .add(539, 5, transitShape);

}
