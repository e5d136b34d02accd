package com.google.android.m4b.maps.q;

import com.google.android.m4b.maps.proto.ProtoBuf;

/**
 * The shared Boolean default that TileRegistry gives its field 2.
 */
public final class CommonValues {

  /**
   * The same instance as ProtoBuf.FALSE, so field 2 defaults to false.
   */
  public static final Boolean DEFAULT = ProtoBuf.FALSE;
}
