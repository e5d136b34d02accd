package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.MessageType;

/** Message layouts; each field is added as (type code, tag, default value or nested type). */
public final class RouteFields {
  private static MessageType LEG_TYPE = new MessageType();
  private static MessageType LEG_DETAIL = new MessageType();
  public static final MessageType ROUTE_OPTIONS = new MessageType();
  public static final MessageType ROUTE_TYPE = new MessageType();

  static {
    // The order of these lines does not matter. Each target object exists from its declaration, so
    // the links hold before the fields are added.
    LEG_TYPE.addField(1051, 1, StyleFields.STYLE);
    LEG_DETAIL.addField(1051, 1, LEG_TYPE);
    ROUTE_OPTIONS.addField(539, 1, LEG_DETAIL);
    ROUTE_TYPE.addField(1044, 1, null);
  }
}
