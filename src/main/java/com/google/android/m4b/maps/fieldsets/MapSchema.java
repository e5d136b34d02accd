/*
 * Builds the map-related field tables in two phases. The field initializers create every FieldMap
 * empty, then the static block fills them with chained add calls. This lets a table nest another
 * regardless of textual order: map nests mapZoom before mapZoom has entries, and mapLayers nests
 * mapOrigin, which nests map. Each entry gives a numeric code, a field number and either null, a
 * Long default, a Markers constant or a nested table.
 */
package com.google.android.m4b.maps.fieldsets;

import com.google.android.m4b.maps.q.FieldMap;
import com.google.android.m4b.maps.q.Markers;

public final class MapSchema {

  /**
   * The eight private tables are reached only through nesting in map or mapLayers.
   */
  public static final FieldMap map = new FieldMap();
  private static FieldMap mapZoom = new FieldMap();
  private static FieldMap mapCamera = new FieldMap();
  private static FieldMap mapTilt = new FieldMap();
  private static FieldMap mapBearing = new FieldMap();
  public static final FieldMap mapLayers = new FieldMap();
  private static FieldMap mapScale = new FieldMap();
  private static FieldMap mapOrigin = new FieldMap();
  private static FieldMap mapBounds = new FieldMap();
  private static FieldMap mapPadding = new FieldMap();
  public static final FieldMap mapRotation = new FieldMap();
  public static final FieldMap mapOverlay = new FieldMap();
  public static final FieldMap mapMarker = new FieldMap();
  public static final FieldMap mapRoute = new FieldMap();
  public static final FieldMap mapLabel = new FieldMap();
  public static final FieldMap mapStyle = new FieldMap();

  static {
    // map's nested tables are filled later in this same block, so once class initialization
    // completes every table reachable from map has its entries. The 1065353216L default under code
    // 530 recurs in mapScale, mapMarker and RouteSchema.
    map
      .add(542, 1, Long.valueOf(0L))
      .add(539, 2, mapZoom)
      .add(539, 3, mapCamera)
      .add(539, 7, mapTilt)
      .add(539, 8, mapBearing)
      .add(536, 4, null)
      .add(530, 5, Long.valueOf(1065353216L))
      .add(536, 6, null)
      .add(536, 9, null);

    mapZoom
      .add(536, 1, null)
      .add(533, 2, Long.valueOf(256L));

    // Every mapCamera entry has a default: Long values for fields 1 to 4 and 6, and a Markers
    // constant for field 5.
    mapCamera
      .add(533, 1, Long.valueOf(88L))
      .add(533, 2, Long.valueOf(120L))
      .add(533, 3, Long.valueOf(12L))
      .add(533, 4, Long.valueOf(1L))
      .add(536, 5, Markers.ALTERNATE_MARKER)
      .add(542, 6, Long.valueOf(0L));

    mapTilt
      .add(536, 1, null)
      .add(533, 2, null)
      .add(533, 3, Long.valueOf(256L));

    // Code 1054 appears here, at mapLayers field 41 and at RouteSchema route field 3.
    mapBearing
      .add(1054, 1, null);

    // mapLayers is the largest table. Its field numbers are each used once but range from 1 to
    // 1022 with gaps and are added out of order. It nests four private tables: mapOrigin at 19,
    // mapBounds at 20, mapPadding at 26 and mapScale at 30.
    mapLayers
      .add(542, 1, Long.valueOf(0L))
      .add(542, 28, Long.valueOf(0L))
      .add(533, 2, null)
      .add(542, 44, null)
      .add(542, 8, Long.valueOf(0L))
      .add(542, 16, Long.valueOf(0L))
      .add(542, 11, Long.valueOf(0L))
      .add(536, 1021, Markers.ALTERNATE_MARKER)
      .add(536, 43, null)
      .add(536, 7, null)
      .add(536, 17, null)
      .add(536, 18, Markers.ALTERNATE_MARKER)
      .add(536, 21, null)
      .add(1045, 22, null)
      .add(539, 26, mapPadding)
      .add(539, 30, mapScale)
      .add(536, 32, Markers.ALTERNATE_MARKER)
      .add(536, 36, null)
      .add(542, 35, Long.valueOf(2L))
      .add(1054, 41, null)
      .add(1045, 42, null)
      .add(536, 47, null)
      .add(542, 33, Long.valueOf(0L))
      .add(536, 5, null)
      .add(536, 6, Markers.ALTERNATE_MARKER)
      .add(536, 9, null)
      .add(536, 13, Markers.ALTERNATE_MARKER)
      .add(536, 14, null)
      .add(536, 29, null)
      .add(536, 40, null)
      .add(542, 38, Long.valueOf(1L))
      .add(542, 50, Long.valueOf(0L))
      .add(536, 10, null)
      .add(539, 19, mapOrigin)
      .add(539, 20, mapBounds)
      .add(536, 25, null)
      .add(536, 48, null)
      .add(536, 45, null)
      .add(542, 51, Long.valueOf(1L))
      .add(533, 52, null)
      .add(542, 54, Long.valueOf(0L))
      .add(536, 55, null)
      .add(536, 56, null)
      .add(536, 39, null)
      .add(536, 46, null)
      .add(536, 1000, Markers.ALTERNATE_MARKER)
      .add(536, 1002, null)
      .add(533, 1004, Long.valueOf(2L))
      .add(542, 1005, Long.valueOf(1L))
      .add(536, 1006, null)
      .add(1045, 1007, null)
      .add(536, 1008, null)
      .add(536, 1010, null)
      .add(536, 1013, null)
      .add(536, 1014, null)
      .add(542, 1015, Long.valueOf(1L))
      .add(536, 1016, null)
      .add(536, 1017, null)
      .add(536, 1018, null)
      .add(536, 1019, null)
      .add(536, 1020, null)
      .add(536, 1022, Markers.ALTERNATE_MARKER)
      .add(536, 12, Markers.ALTERNATE_MARKER)
      .add(536, 15, null)
      .add(536, 34, null)
      .add(536, 4, null)
      .add(536, 24, null);

    // mapScale has one entry, with the same code and Long default as map field 5.
    mapScale
      .add(530, 1, Long.valueOf(1065353216L));

    // mapOrigin and mapBounds point back at map, at fields 4 and 3, so the path mapLayers to
    // mapOrigin or mapBounds to map exists. map itself never leads back to mapLayers, so this path
    // forms no cycle.
    mapOrigin
      .add(542, 1, Long.valueOf(0L))
      .add(542, 2, Long.valueOf(0L))
      .add(539, 4, map);

    mapBounds
      .add(542, 1, Long.valueOf(0L))
      .add(542, 2, Long.valueOf(0L))
      .add(539, 3, map);

    // mapPadding holds code-536 entries for fields 1 to 8 and a code-533 entry for field 9, none
    // of them with a default.
    mapPadding
      .add(536, 1, null)
      .add(536, 2, null)
      .add(536, 3, null)
      .add(536, 4, null)
      .add(536, 5, null)
      .add(536, 6, null)
      .add(536, 7, null)
      .add(536, 8, null)
      .add(533, 9, null);

    // Code 529 at fields 2 and 3 is otherwise used only in ConfigSchemas.
    mapRotation
      .add(542, 1, null)
      .add(529, 2, null)
      .add(529, 3, null)
      .add(533, 4, null)
      .add(548, 5, null)
      .add(548, 6, null)
      .add(548, 7, null);

    mapOverlay
      .add(542, 1, Long.valueOf(0L))
      .add(536, 2, Markers.ALTERNATE_MARKER);

    mapMarker
      .add(542, 1, Long.valueOf(0L))
      .add(536, 2, null)
      .add(530, 3, Long.valueOf(1065353216L))
      .add(536, 4, null)
      .add(536, 5, null);

    mapRoute
      .add(536, 1, null);

    // The four code-536 fields alternate between a null default and ALTERNATE_MARKER, starting
    // with null at field 1.
    mapLabel
      .add(536, 1, null)
      .add(536, 2, Markers.ALTERNATE_MARKER)
      .add(536, 3, null)
      .add(536, 4, Markers.ALTERNATE_MARKER);

    mapStyle
      .add(536, 1, null);
  }
}
