package com.google.android.m4b.maps.extensions;

import com.google.android.m4b.maps.protobuf.MessageType;

/**
 * Layout nested by schema.NavigationFields. No caller adds fields to it, so its fields are not
 * known here.
 */
public final class ExtensionFields {

  /**
   * One shared instance, created when the class loads.
   */
  public static final MessageType EXTENSION = new MessageType();
}
