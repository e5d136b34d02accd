package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.MessageType;

/** Message layout; each field is added as (type code, tag, default value or nested type). */
public final class LocationFields {
  public static final MessageType ADDRESS = new MessageType();

  static {
    // Both fields link to the one StyleFields.STYLE object.
    ADDRESS
        .addField(283, 1, StyleFields.STYLE)
        .addField(283, 2, StyleFields.STYLE);
  }
}
