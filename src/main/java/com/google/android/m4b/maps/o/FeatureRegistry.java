package com.google.android.m4b.maps.o;

import com.google.android.m4b.maps.cg.CommonRegistry;
import com.google.android.m4b.maps.q.TypeDescriptor;

/**
 * A class represents feature registry.
 */
public final class FeatureRegistry {
  /**
   * Descriptor listing the fields of this type.
   */
  public static final TypeDescriptor FEATURES = new TypeDescriptor();

  static {
    // Fields 1 and 2 have no nested descriptor; field 3 nests the common type, so that class must
    // be initialized first.
    FEATURES.addField(278, 1, null).addField(278, 2, null)
        .addField(539, 3, CommonRegistry.TYPE);
  }
}
