package com.google.android.m4b.maps.o;

import com.google.android.m4b.maps.q.TypeDescriptor;

/**
 * A class represents layer registry.
 */
public final class LayerRegistry {
  /**
   * Descriptor listing the fields of this type.
   */
  public static final TypeDescriptor LAYERS =
      new TypeDescriptor();

  static {
    // Field 1 carries a long default; field 2 has none.
    LAYERS.addField(542, 1, Long.valueOf(0x1111L)).addField(548, 2, null);
  }
}
