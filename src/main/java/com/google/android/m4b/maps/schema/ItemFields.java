package com.google.android.m4b.maps.schema;

import com.google.android.m4b.maps.protobuf.MessageType;

/**
 * Layout nested by SearchFields. No caller adds fields to it, so its fields are not known here.
 */
public final class ItemFields {

  /**
   * Shared and mutable: a field added here is seen by every layout that nests it.
   */
  public static final MessageType ITEM = new MessageType();
}
