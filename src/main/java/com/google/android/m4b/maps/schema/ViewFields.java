/*
 * Composes the view layouts HEADER, FOOTER and CONTENT from private building blocks. HEADER nests
 * ALIGNMENT four times plus VISIBILITY. FOOTER nests WIDTH, HEIGHT, PADDING, MARGIN and ANIMATION,
 * which in turn reach ALIGNMENT, TRANSITION and TIMING. CONTENT nests DELAY, which nests DURATION
 * and TIMING. Every layout is constructed at declaration, so the static block can pass any of them
 * before filling it. The tile and navigation layouts consume HEADER, FOOTER and CONTENT.
 */
package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.MessageType;

/** Message layouts; each field is added as (type code, tag, default value or nested type). */
public final class ViewFields {
  private static MessageType WIDTH = new MessageType();
  private static MessageType HEIGHT = new MessageType();
  private static MessageType PADDING = new MessageType();
  private static MessageType MARGIN = new MessageType();
  private static MessageType ALIGNMENT = new MessageType();
  private static MessageType VISIBILITY = new MessageType();
  private static MessageType ANIMATION = new MessageType();
  private static MessageType TRANSITION = new MessageType();
  private static MessageType TIMING = new MessageType();
  private static MessageType DURATION = new MessageType();
  private static MessageType DELAY = new MessageType();
  private static MessageType REPEAT = new MessageType();
  public static final MessageType HEADER = new MessageType();
  public static final MessageType FOOTER = new MessageType();
  public static final MessageType CONTENT = new MessageType();

  static {
    // Tags 1 to 4 all nest the same ALIGNMENT object, and tag 6 nests VISIBILITY.
    HEADER
        .addField(1051, 1, ALIGNMENT)
        .addField(1051, 2, ALIGNMENT)
        .addField(1051, 3, ALIGNMENT)
        .addField(1051, 4, ALIGNMENT)
        .addField(548, 5, null)
        .addField(539, 6, VISIBILITY);
    // FOOTER is nested by TileFields.BOUNDS_EXTENT and by the navigation lane layout.
    FOOTER
        .addField(1051, 1, WIDTH)
        .addField(1051, 2, HEIGHT)
        .addField(1051, 3, PADDING)
        .addField(1051, 4, MARGIN)
        .addField(548, 5, null)
        .addField(539, 6, ANIMATION);

    // WIDTH, HEIGHT and PADDING have identical two-field lists, each nesting ALIGNMENT under two
    // type codes. MARGIN keeps only the first of those fields and adds three fields with no nested
    // type.
    WIDTH.addField(539, 1, ALIGNMENT)
        .addField(1051, 2, ALIGNMENT);
    HEIGHT.addField(539, 1, ALIGNMENT)
        .addField(1051, 2, ALIGNMENT);
    PADDING.addField(539, 1, ALIGNMENT)
        .addField(1051, 2, ALIGNMENT);
    MARGIN.addField(539, 1, ALIGNMENT)
        .addField(530, 2, null)
        .addField(530, 3, null)
        .addField(536, 4, null);

    // ALIGNMENT's tags start at 2; there is no tag 1.
    ALIGNMENT
        .addField(531, 2, null)
        .addField(531, 3, null)
        .addField(531, 4, null)
        .addField(533, 5, null);

    VISIBILITY
        .addField(1043, 1, null)
        .addField(1051, 2, TRANSITION);
    // Tags start at 2, tags 4 and 5 share type code 1059, and tag 6 brings in TIMING, which DELAY
    // also nests.
    ANIMATION
        .addField(1043, 2, null)
        .addField(1051, 3, TRANSITION)
        .addField(1059, 4, null)
        .addField(1059, 5, null)
        .addField(539, 6, TIMING);
    // TRANSITION is the nested type of both VISIBILITY's tag 2 and ANIMATION's tag 3.
    TRANSITION
        .addField(533, 1, null)
        .addField(531, 2, null)
        .addField(533, 3, null);

    // The tags are 1 and then the unbroken range 50 to 76, twenty-eight fields in all. Only tag 1
    // has a default, 0L.
    TIMING
        .addField(533, 1, 0L)
        .addField(533, 50, null)
        .addField(533, 51, null)
        .addField(533, 52, null)
        .addField(533, 53, null)
        .addField(533, 54, null)
        .addField(533, 55, null)
        .addField(533, 56, null)
        .addField(530, 57, null)
        .addField(530, 58, null)
        .addField(530, 59, null)
        .addField(533, 60, null)
        .addField(533, 61, null)
        .addField(533, 62, null)
        .addField(536, 63, null)
        .addField(533, 64, null)
        .addField(530, 65, null)
        .addField(533, 66, null)
        .addField(533, 67, null)
        .addField(530, 68, null)
        .addField(530, 69, null)
        .addField(530, 70, null)
        .addField(533, 71, null)
        .addField(533, 72, null)
        .addField(533, 73, null)
        .addField(533, 74, null)
        .addField(533, 75, null)
        .addField(530, 76, null);
    // Both fields default to 0L. DURATION is reached only through DELAY's tag 1.
    DURATION
        .addField(533, 1, 0L)
        .addField(533, 2, 0L);

    // CONTENT is filled before DELAY, which works because DELAY already exists. The tile layout
    // ZOOM nests CONTENT at its tag 2.
    CONTENT.addField(539, 1, DELAY);
    DELAY
        .addField(539, 1, DURATION)
        .addField(539, 2, TIMING);
    REPEAT.addField(533, 1, null);
  }
}
