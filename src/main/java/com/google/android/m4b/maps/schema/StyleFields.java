package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.MessageType;

/**
 * Layout nested by LocationFields, NavigationFields and RequestFields. No caller adds fields to it,
 * so its fields are not known here.
 */
public final class StyleFields {

  /**
   * Final and shared, so every layout nesting it refers to this one instance.
   */
  public static final MessageType STYLE = new MessageType();
}
