package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.MessageType;

/**
 * Layouts nested by TileFields. No caller adds fields to them, so their fields are not known here.
 */
public final class StreamFields {

  /**
   * Each constant is its own empty MessageType instance.
   */
  public static final MessageType HEADER = new MessageType();
  public static final MessageType HEADER_EXTENSION = new MessageType();
  public static final MessageType FOOTER = new MessageType();
  public static final MessageType FOOTER_EXTENSION = new MessageType();
}
