/*
 * Builds the view table, which nests the private viewExtra, the route table from RouteSchema and a
 * root schema from the tiles package. The tables are created empty and filled in the static block.
 */
package com.google.android.m4b.maps.fieldsets;

import com.google.android.m4b.maps.q.FieldMap;

public final class ViewSchema {

  public static final FieldMap view = new FieldMap();

  private static FieldMap viewExtra = new FieldMap();

  static {
    view
      .add(542, 1, Long.valueOf(0L))
      .add(548, 2, null)
      .add(533, 3, null)
      .add(1051, 4, viewExtra)
      .add(539, 6, RouteSchema.route)
      .add(1045, 5, null)
      .add(536, 7, null)
      .add(539, 8, com.google.android.m4b.maps.tiles.TileSchema.rootSchema);

    viewExtra
      .add(292, 1, null)
      .add(548, 2, null);
  }
}
