/*
 * Assembles the guidance layout GUIDANCE and its private helper layouts, taking nested types from
 * the color, lane, segment, route, path, bounds, view, tile, config and extension classes. Reading
 * a static field of another class, such as ColorFields.COLOR, first triggers that class's
 * initialization unless it is already underway, so the referenced objects exist when they are
 * passed here.
 */
package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.extensions.ExtensionFields;
import com.google.android.m4b.maps.protobuf.MessageType;

/** Message layouts; each field is added as (type code, tag, default value or nested type). */
public final class NavigationFields {
  /**
   * All five layouts are constructed at declaration, before the static block runs, so any of them
   * can be passed as a nested type whatever order their fields are added in.
   */
  private static MessageType GUIDANCE_STEP = new MessageType();
  private static MessageType GUIDANCE_TURN = new MessageType();
  private static MessageType GUIDANCE_LANE = new MessageType();
  private static MessageType GUIDANCE_ALERT = new MessageType();
  public static final MessageType GUIDANCE = new MessageType();

  static {
    GUIDANCE_STEP
        .addField(531, 1, null)
        .addField(548, 2, null)
        .addField(533, 3, null)
        .addField(531, 4, null);
    // Tags 9 and 8 are added out of numeric order, and tag 5 is skipped. Any new field needs a tag
    // distinct from those already used here.
    GUIDANCE_LANE
        .addField(286, 1, null)
        .addField(539, 2, ColorFields.COLOR)
        .addField(1051, 3, ColorFields.COLORS)
        .addField(533, 4, null)
        .addField(539, 6, BoundsFields.BOUNDS)
        .addField(539, 7, RouteFields.ROUTE_TYPE)
        .addField(539, 9, PathFields.PATH)
        .addField(539, 8, ColorFields.COLOR)
        .addField(539, 10, ViewFields.FOOTER)
        .addField(539, 11, TileFields.BOUNDS_EXTENT);

    // This nests the lane layout filled just above and the shared ConfigDefaults.DEFAULTS at tag
    // 5, which triggers ConfigDefaults initialization if it has not run yet.
    GUIDANCE_ALERT
        .addField(286, 1, null)
        .addField(1051, 2, GUIDANCE_LANE)
        .addField(548, 3, null)
        .addField(539, 4, GUIDANCE_STEP)
        .addField(539, 5, ConfigDefaults.DEFAULTS);

    GUIDANCE
        .addField(539, 1, ColorFields.COLOR_SCHEME)
        .addField(1051, 2, ColorFields.PALETTE)
        .addField(539, 3, ColorFields.THEME)
        .addField(1051, 4, LaneFields.LANE)
        .addField(1051, 5, SegmentFields.SEGMENT)
        .addField(539, 6, GUIDANCE_STEP)
        .addField(533, 7, null)
        .addField(539, 257, ExtensionFields.EXTENSION)
        .addField(542, 2048, null);
  }
}
