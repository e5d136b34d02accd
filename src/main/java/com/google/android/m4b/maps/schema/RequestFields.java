/*
 * Assembles the request layout ROOT from private layouts, together with shared ones from
 * LocationFields and StyleFields. The ROOT chain passes the tile, point, bounds, pin, text, image,
 * extra, meta and flag layouts. The tile chain passes geometry, route step, segment, stop and lane
 * layouts, and these reach the shared address and style layouts. Several private layouts repeat
 * another's field list exactly (FLAG and PATH, LINK and STYLE, EXTRA and COLOR, META and
 * DIMENSION, TEXT and LABEL), yet each is a separate object.
 */
package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.MessageType;

/** Message layouts; each field is added as (type code, tag, default value or nested type). */
public final class RequestFields {
  /**
   * The ROOT chain passes POINT twice: at tag 6 with type code 1051 and at tag 7 with 539.
   */
  private static MessageType POINT = new MessageType();
  private static MessageType BOUNDS = new MessageType();
  private static MessageType STYLE = new MessageType();

  public static final MessageType ROOT = new MessageType();

  /**
   * This is declared after ROOT but still before the static block. Java runs static field
   * initializers and static blocks in textual order, so it is already constructed when the ROOT
   * chain passes it.
   */
  private static MessageType MAP_TILE = new MessageType();
  private static MessageType ROUTE_STEP = new MessageType();
  private static MessageType SEGMENT = new MessageType();
  private static MessageType STOP = new MessageType();
  private static MessageType LANE = new MessageType();
  private static MessageType GEOMETRY = new MessageType();
  private static MessageType LABEL = new MessageType();
  private static MessageType ICON = new MessageType();
  private static MessageType COLOR = new MessageType();
  private static MessageType DIMENSION = new MessageType();
  private static MessageType PATH = new MessageType();
  private static MessageType PIN = new MessageType();
  private static MessageType TEXT = new MessageType();
  private static MessageType IMAGE = new MessageType();
  private static MessageType LINK = new MessageType();
  private static MessageType EXTRA = new MessageType();
  private static MessageType META = new MessageType();
  private static MessageType FLAG = new MessageType();

  static {
    // Indentation has no effect in this chain. Each addField call is made on whatever the previous
    // call returned, so the more deeply indented calls do not target the layouts they sit beneath.
    // MAP_TILE, POINT, PIN and the other layouts passed here are filled further down this block.
    ROOT
        .addField(542, 1, null)
            .addField(539, 5, MAP_TILE)
                .addField(1051, 6, POINT)
                    .addField(539, 7, POINT)
                    .addField(539, 8, BOUNDS)
                .addField(539, 12, PIN)
                    .addField(539, 14, TEXT)
                    .addField(539, 15, IMAGE)
            .addField(539, 16, EXTRA)
            .addField(539, 17, META)
            .addField(539, 18, FLAG)
        .addField(536, 11, null)
        .addField(548, 13, null);

    // As with ROOT, indentation does not change which object each call reaches. The tile layout's
    // tag 5 nests ROUTE_STEP, which is filled next.
    MAP_TILE
        .addField(542, 1, null)
            .addField(548, 2, null)
            .addField(548, 3, null)
            .addField(539, 4, GEOMETRY)
                .addField(539, 5, ROUTE_STEP)
                    .addField(539, 6, SEGMENT)
                    .addField(539, 7, STOP)
                .addField(539, 8, LANE);

    // The address layout comes from LocationFields, whose two fields in turn nest
    // StyleFields.STYLE.
    ROUTE_STEP
        .addField(539, 1, LocationFields.ADDRESS)
            .addField(533, 2, null)
            .addField(533, 3, null)
            .addField(548, 4, null);

    // SEGMENT and STOP use the shared StyleFields.STYLE, not the private STYLE declared in this
    // class.
    SEGMENT
        .addField(539, 1, StyleFields.STYLE);

    STOP
        .addField(548, 1, null)
            .addField(539, 2, StyleFields.STYLE)
            .addField(548, 3, null)
            .addField(1060, 4, null)
            .addField(548, 5, null)
            .addField(548, 6, null);

    LANE
        .addField(1060, 1, null);

    // The same GEOMETRY object is passed by the tile chain, BOUNDS, LABEL and TEXT.
    GEOMETRY
        .addField(1060, 2, null)
            .addField(536, 5, null);

    POINT
        .addField(548, 1, null)
        .addField(548, 2, null)
        .addField(542, 3, null);

    // This private BOUNDS is a different object from BoundsFields.BOUNDS, which the navigation
    // lane layout nests.
    BOUNDS
        .addField(548, 1, null)
        .addField(548, 2, null)
        .addField(539, 3, GEOMETRY)
        .addField(539, 4, LocationFields.ADDRESS)
        .addField(542, 5, null)
        .addField(548, 6, null)
        .addField(542, 7, null)
        .addField(533, 8, null)
        .addField(548, 9, null);

    LABEL
        .addField(539, 1, GEOMETRY)
            .addField(542, 2, null)
            .addField(533, 3, null);

    // Unlike ROUTE_STEP, SEGMENT and STOP, this nests this class's own STYLE, which is filled a
    // few statements later and has no link to StyleFields.STYLE.
    ICON
        .addField(539, 1, STYLE)
            .addField(542, 2, null)
            .addField(542, 3, null)
            .addField(536, 4, null);

    STYLE
        .addField(1045, 1, null)
        .addField(1060, 2, null)
        .addField(548, 3, null);

    COLOR
        .addField(542, 1, null)
        .addField(1060, 2, null)
        .addField(533, 3, null);

    DIMENSION
        .addField(542, 1, null)
        .addField(531, 2, null);

    // Tag 15 is added between 8 and 10, and tag 9 is never used. FLAG below repeats this exact
    // sequence, so a change meant for both layouts must be made in both places.
    PATH
        .addField(542, 1, null)
        .addField(542, 2, null)
        .addField(536, 3, null)
        .addField(536, 4, null)
        .addField(536, 5, null)
        .addField(541, 6, null)
        .addField(541, 7, null)
        .addField(541, 8, null)
        .addField(541, 15, null)
        .addField(541, 10, null)
        .addField(541, 11, null)
        .addField(541, 12, null)
        .addField(536, 13, null)
        .addField(541, 14, null)
        .addField(541, 16, null);

    PIN
        .addField(542, 1, null)
            .addField(533, 2, null);

    TEXT
        .addField(539, 1, GEOMETRY)
            .addField(542, 2, null)
            .addField(533, 3, null);

    // This works even though LINK is filled only below, because LINK was constructed at its
    // declaration.
    IMAGE
        .addField(539, 1, LINK)
            .addField(542, 2, null)
            .addField(542, 3, null)
            .addField(536, 4, null);

    LINK
        .addField(1045, 1, null)
        .addField(1060, 2, null)
        .addField(548, 3, null);

    EXTRA
        .addField(542, 1, null)
        .addField(1060, 2, null)
        .addField(533, 3, null);

    META
        .addField(542, 1, null)
        .addField(531, 2, null);

    FLAG
        .addField(542, 1, null)
        .addField(542, 2, null)
        .addField(536, 3, null)
        .addField(536, 4, null)
        .addField(536, 5, null)
        .addField(541, 6, null)
        .addField(541, 7, null)
        .addField(541, 8, null)
        .addField(541, 15, null)
        .addField(541, 10, null)
        .addField(541, 11, null)
        .addField(541, 12, null)
        .addField(536, 13, null)
        .addField(541, 14, null)
        .addField(541, 16, null);
  }
}
