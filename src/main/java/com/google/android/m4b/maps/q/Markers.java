package com.google.android.m4b.maps.q;

import com.google.android.m4b.maps.proto.ProtoBuf;

/**
 * The Boolean defaults under the names the spec, schema and table classes use. Also the markers
 * Projection.fillTile passes on to the tile's params.
 */
public final class Markers {

  public static final Boolean TRUE = ProtoBuf.TRUE;
  public static final Boolean FALSE = ProtoBuf.FALSE;
  /**
   * These are the same instances as FALSE and TRUE, so identity checks cannot tell a marker from a
   * plain default.
   */
  public static final Boolean DEFAULT_MARKER = ProtoBuf.FALSE;
  public static final Boolean ALTERNATE_MARKER = ProtoBuf.TRUE;
}
