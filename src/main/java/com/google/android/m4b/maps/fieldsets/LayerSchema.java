/*
 * Assembles the layer table from tables held by the sibling schema classes. Reading
 * StyleSchema.style, ViewSchema.view, TileSchema.tile, FeatureSchema.feature and the MapSchema
 * fields makes Java initialize those classes before this one finishes.
 */
package com.google.android.m4b.maps.fieldsets;

import com.google.android.m4b.maps.q.FieldMap;
import com.google.android.m4b.maps.q.TagEntry;

public final class LayerSchema {

  /**
   * Eight MapSchema tables are attached under distinct field numbers; fields 21 and 23 carry
   * neither a nested table nor a default.
   */
  public static final FieldMap layer = new FieldMap()
    .add(1051, 1, StyleSchema.style)
    .add(1051, 2, ViewSchema.view)
    .add(539, 3, TileSchema.tile)
    .add(531, 21, null)
    .add(539, 20, FeatureSchema.feature)
    .add(542, 4, Long.valueOf(0L))
    .add(539, 5, MapSchema.map)
    .add(539, 6, MapSchema.mapLayers)
    .add(539, 9, MapSchema.mapRotation)
    .add(539, 11, MapSchema.mapOverlay)
    .add(539, 12, MapSchema.mapMarker)
    .add(539, 18, MapSchema.mapRoute)
    .add(539, 24, MapSchema.mapLabel)
    .add(539, 22, MapSchema.mapStyle)
    .add(548, 7, null)
    .add(532, 8, null)
    .add(533, 13, null)
    .add(536, 14, null)
    .add(536, 15, null)
    .add(536, 16, null)
    .add(547, 17, null)
    .add(536, 19, null)
    .add(1045, 23, null);

  /**
   * Pairs the number 124155730 with layer, which is already built because static initializers run
   * in textual order.
   */
  private static TagEntry layerExtension = new TagEntry(124155730, layer);
}
