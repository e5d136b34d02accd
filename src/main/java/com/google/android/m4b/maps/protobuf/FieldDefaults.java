package com.google.android.m4b.maps.protobuf;

import com.google.android.m4b.maps.proto.ProtoBuf;

/**
 * The Boolean default that ConfigDefaults gives its flags.
 */
public final class FieldDefaults {

  /**
   * The same instance as ProtoBuf.FALSE, so flags default to false.
   */
  public static final Boolean FLAG_DEFAULT = ProtoBuf.FALSE;
}
