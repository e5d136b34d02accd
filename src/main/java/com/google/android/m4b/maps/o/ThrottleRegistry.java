package com.google.android.m4b.maps.o;

import com.google.android.m4b.maps.q.TypeDescriptor;

/**
 * A class represents throttle registry.
 */
public final class ThrottleRegistry {
  /**
   * Descriptor listing the fields of this type.
   */
  public static final TypeDescriptor THROTTLES =
      new TypeDescriptor();

  static {
    // Field 15 nests the tile descriptor, which in turn nests layers, so initializing this class
    // pulls in both.
    THROTTLES
        .addField(539, 15, TileRegistry.TILES);
  }
}
