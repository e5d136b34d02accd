/*
 * Builds baseSchema, which TileSchema nests, along with the five private maps that it links. Of
 * the 32 entries, most pass null as the third argument. The rest pass a nested map, Markers.TRUE,
 * Markers.FALSE or Long.valueOf(1).
 */
package com.google.android.m4b.maps.bu;

import com.google.android.m4b.maps.q.FieldMap;
import com.google.android.m4b.maps.q.Markers;

public final class VectorSchema {

  public static final FieldMap baseSchema = new FieldMap();

  private static FieldMap pointSchema = new FieldMap();

  private static FieldMap lineSchema = new FieldMap();

  private static FieldMap polygonSchema = new FieldMap();

  private static FieldMap textSchema = new FieldMap();

  private static FieldMap colorSchema = new FieldMap();
  static {
    // All five nested maps are passed here before their own statements fill them. The field
    // initializers ran first, so none of them is null. Markers.TRUE on the 15 entry is the only
    // non-null scalar default in baseSchema.
    baseSchema.addField(548, 2, null).addField(536, 4, null).addField(536, 19, null)
        .addField(539, 18, pointSchema).addField(536, 15, Markers.TRUE)
        .addField(548, 11, null).addField(536, 14, null)
        .addField(536, 17, null).addField(539, 12, lineSchema).addField(536, 1, null)
        .addField(536, 9, null).addField(539, 21, polygonSchema)
        .addField(539, 22, textSchema).addField(539, 24, colorSchema);
    pointSchema.addField(536, 2, null).addField(536, 3, null)
        .addField(536, 5, Markers.FALSE).addField(536, 6, Markers.FALSE);
    lineSchema.addField(536, 1, null).addField(536, 2, null).addField(536, 3, null)
        .addField(536, 4, null);
    polygonSchema.addField(536, 1, null).addField(536, 2, null);
    textSchema.addField(542, 6, null).addField(542, 7, null).addField(542, 8, null)
        .addField(536, 4, null).addField(536, 5, null);
    // Every entry of colorSchema carries a non-null default, and it is the only map in this class
    // where that is so.
    colorSchema.addField(533, 1, Long.valueOf(1)).addField(536, 2, Markers.TRUE)
        .addField(536, 3, Markers.FALSE);
  }

}
