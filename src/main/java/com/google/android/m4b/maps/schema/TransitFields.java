/*
 * Defines the transit trip layouts. TRIP_SUMMARY nests TRIP and TRIP_STOP, and the TRIP chain
 * passes TRIP_LEG at tag 19. The search query layout nests TRIP_SUMMARY at its tag 7. All four
 * objects are constructed at declaration, so TRIP can name TRIP_LEG before TRIP_LEG's fields are
 * added.
 */
package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.MessageType;

/** Message layouts; each field is added as (type code, tag, default value or nested type). */
public final class TransitFields {
  private static MessageType TRIP_LEG = new MessageType();
  private static MessageType TRIP_STOP = new MessageType();
  public static final MessageType TRIP = new MessageType();
  public static final MessageType TRIP_SUMMARY = new MessageType();

  static {
    // Indentation does not group fields here: each call is made on whatever the previous addField
    // returned. Tags 17 and 18 are absent from the sequence.
    TRIP
        .addField(292, 1, null)
            .addField(548, 2, null)
            .addField(533, 3, null)
            .addField(533, 4, null)
            .addField(533, 5, null)
            .addField(536, 6, null)
            .addField(533, 7, null)
            .addField(531, 8, null)
            .addField(545, 9, null)
            .addField(533, 10, null)
            .addField(542, 11, null)
            .addField(533, 12, null)
            .addField(536, 13, null)
            .addField(542, 14, null)
            .addField(533, 15, null)
            .addField(533, 16, null)
            .addField(1051, 19, TRIP_LEG)
                .addField(533, 20, null)
                .addField(533, 21, null)
                .addField(530, 22, null);

    // Tag 1 is the only field with a default, 0L; the other thirteen fields pass null.
    TRIP_LEG
        .addField(542, 1, 0L)
        .addField(531, 2, null)
        .addField(531, 3, null)
        .addField(533, 4, null)
        .addField(533, 5, null)
        .addField(533, 6, null)
        .addField(533, 7, null)
        .addField(533, 8, null)
        .addField(533, 9, null)
        .addField(533, 10, null)
        .addField(533, 11, null)
        .addField(533, 12, null)
        .addField(533, 13, null)
        .addField(533, 14, null);

    TRIP_STOP
        .addField(292, 1, null)
        .addField(533, 2, null);

    // Tags are added in the order 1, 2, 5, 4, 3, and only tag 3 carries a default, 0L.
    TRIP_SUMMARY
        .addField(275, 1, null)
        .addField(1051, 2, TRIP)
        .addField(533, 5, null)
        .addField(1051, 4, TRIP_STOP)
        .addField(533, 3, 0L);
  }
}
