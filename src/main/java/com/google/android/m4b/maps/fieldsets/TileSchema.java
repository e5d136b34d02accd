/*
 * Defines the tile table inline. It nests the tile data, tile part and marker tables from other
 * classes, so reading tile triggers those classes' initialization first.
 */
package com.google.android.m4b.maps.fieldsets;

import com.google.android.m4b.maps.q.FieldMap;

public final class TileSchema {

  public static final FieldMap tile = new FieldMap()
  .add(548, 2, null)
  .add(548, 3, null)
  .add(536, 4, null)
  .add(539, 14, com.google.android.m4b.maps.tiledata.TileDataSchema.tileData)
  .add(542, 5, Long.valueOf(0L))
  .add(533, 1000, null)
  .add(1051, 12, MarkerSchema.marker)
  .add(539, 7, com.google.android.m4b.maps.tileparts.TilePartSchema.tilePart)
  .add(541, 13, null)
  .add(548, 15, null);
}
