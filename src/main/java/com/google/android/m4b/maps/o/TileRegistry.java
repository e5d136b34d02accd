package com.google.android.m4b.maps.o;

import com.google.android.m4b.maps.q.CommonValues;
import com.google.android.m4b.maps.q.TypeDescriptor;

/**
 * A class represents tile registry.
 */
public final class TileRegistry {
  /**
   * Descriptor listing the fields of this type.
   */
  public static final TypeDescriptor TILES = new TypeDescriptor();

  static {
    // Field 1 nests layers; field 2 carries a shared default value rather than a descriptor.
    TILES.addField(539, 1, LayerRegistry.LAYERS).addField(
        536, 2, CommonValues.DEFAULT);
  }
}
