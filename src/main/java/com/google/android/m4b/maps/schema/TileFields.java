/*
 * Defines two shared layouts, SPAN and BOUNDS_EXTENT, which nest header or footer layouts from
 * ViewFields, PointFields and StreamFields. Each of the two ends at tag 51 with a stream extension
 * layout. Four private layouts are constructed inside the static block, and the first of them,
 * ZOOM, nests ViewFields.CONTENT and PointFields.CONTENT.
 */
package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.MessageType;

/** Message layouts; each field is added as (type code, tag, default value or nested type). */
public final class TileFields {
  /**
   * These are assigned in the static block, not at declaration. Each must be assigned before its
   * own chain below, or that chain would throw NullPointerException.
   */
  private static MessageType ZOOM;
  private static MessageType SCALE;
  private static MessageType OFFSET;
  private static MessageType ROTATION;
  public static final MessageType SPAN = new MessageType();
  public static final MessageType BOUNDS_EXTENT = new MessageType();

  static {
    ZOOM = new MessageType();
    SCALE = new MessageType();
    OFFSET = new MessageType();
    ROTATION = new MessageType();
    SPAN
        .addField(539, 3, ViewFields.HEADER)
        .addField(533, 4, null)
        .addField(539, 5, PointFields.HEADER)
        .addField(539, 6, StreamFields.HEADER)
        .addField(539, 51, StreamFields.HEADER_EXTENSION);
    // BOUNDS_EXTENT is nested at tag 11 of the navigation lane layout, so NavigationFields
    // initialization triggers this class if it has not run yet.
    BOUNDS_EXTENT
        .addField(539, 8, ViewFields.FOOTER)
        .addField(539, 9, PointFields.FOOTER)
        .addField(539, 10, StreamFields.FOOTER)
        .addField(539, 51, StreamFields.FOOTER_EXTENSION);
    ZOOM
        .addField(533, 1, null)
        .addField(539, 2, ViewFields.CONTENT)
        .addField(539, 3, PointFields.CONTENT);
    SCALE
        .addField(533, 1, null)
        .addField(531, 2, null)
        .addField(533, 3, null);
    OFFSET
        .addField(1043, 1, null)
        .addField(547, 2, null);
    ROTATION
        .addField(533, 1, null);
  }
}
