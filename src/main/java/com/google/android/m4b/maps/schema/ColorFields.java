package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.MessageType;

/**
 * Layouts nested by NavigationFields and SearchFields. No caller adds fields to them, so their
 * fields are not known here.
 */
public final class ColorFields {

  /**
   * Five distinct instances, so a field added to one does not reach the others. Each is shared by
   * every layout that nests it.
   */
  public static final MessageType COLOR = new MessageType();
  public static final MessageType COLORS = new MessageType();
  public static final MessageType COLOR_SCHEME = new MessageType();
  public static final MessageType PALETTE = new MessageType();
  public static final MessageType THEME = new MessageType();
}
