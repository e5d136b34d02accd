/*
 * Builds rootSchema, a FieldMap tree that nests maps from this package, from bv and bx, and also
 * nests itself. Reading VectorSchema.baseSchema, PlaceSchema.placeRoot, RouteOptions.routeRoot or
 * MarkerOptions.rootOptions triggers that class's initialization if it has not run yet. The only
 * map in this class that has a non-null scalar default is rootSchema.
 */
package com.google.android.m4b.maps.bu;

import com.google.android.m4b.maps.bv.MarkerOptions;
import com.google.android.m4b.maps.bv.RouteOptions;
import com.google.android.m4b.maps.bx.BoolSpec;
import com.google.android.m4b.maps.bx.FloatSpec;
import com.google.android.m4b.maps.bx.IntSpec;
import com.google.android.m4b.maps.bx.StringSpec;
import com.google.android.m4b.maps.q.FieldMap;

public final class TileSchema {

  private static FieldMap labelSchema = new FieldMap();

  public static final FieldMap rootSchema = new FieldMap();

  private static FieldMap geometrySchema = new FieldMap();

  private static FieldMap styleSchema = new FieldMap();

  private static FieldMap pathSchema = new FieldMap();

  private static FieldMap iconSchema = new FieldMap();
  static {
    labelSchema.addField(548, 1, null);
    // The last entry passes rootSchema into itself, so the structure is recursive. geometrySchema,
    // styleSchema and pathSchema are passed here before their own statements below add entries;
    // their field initializers have already created them, so none of them is null at this point.
    rootSchema.addField(539, 2, FloatSpec.SCHEMA).addField(536, 14, null)
        .addField(548, 10, null).addField(539, 12, RouteOptions.routeRoot)
        .addField(539, 15, labelSchema).addField(539, 8, IntSpec.SCHEMA)
        .addField(1054, 21, null).addField(539, 5, MarkerOptions.rootOptions)
        .addField(539, 6, BoolSpec.SCHEMA).addField(542, 11, Long.valueOf(1))
        .addField(1053, 19, null).addField(539, 13, VectorSchema.baseSchema)
        .addField(1051, 16, PlaceSchema.placeRoot).addField(548, 17, null)
        .addField(1051, 18, styleSchema).addField(539, 20, geometrySchema)
        .addField(539, 22, pathSchema).addField(539, 23, StringSpec.SCHEMA)
        .addField(539, 1, rootSchema);
    geometrySchema.addField(542, 1, null);
    styleSchema.addField(542, 1, null).addField(548, 2, null);
    // pathSchema nests iconSchema, which is filled on the next statement. It also nests
    // StringSpec.SCHEMA, the same map that rootSchema nests under its 23 entry.
    pathSchema.addField(1051, 1, iconSchema).addField(548, 2, null)
        .addField(548, 3, null).addField(531, 4, null)
        .addField(1051, 5, StringSpec.SCHEMA).addField(533, 6, null);
    iconSchema.addField(548, 1, null).addField(548, 2, null)
        .addField(1060, 3, null).addField(536, 4, null);
  }

}
