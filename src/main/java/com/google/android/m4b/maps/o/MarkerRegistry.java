package com.google.android.m4b.maps.o;

import com.google.android.m4b.maps.q.TypeDescriptor;

/**
 * A class represents marker registry.
 */
public final class MarkerRegistry {
  /**
   * Descriptor listing the fields of this type.
   */
  public static final TypeDescriptor MARKERS =
      new TypeDescriptor();

  static {
    // Both fields reuse the same view descriptor; only the field numbers tell them apart.
    MARKERS.addField(283, 1, ViewRegistry.VIEWS)
        .addField(283, 2, ViewRegistry.VIEWS);
  }
}
