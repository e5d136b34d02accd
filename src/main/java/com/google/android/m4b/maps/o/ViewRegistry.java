package com.google.android.m4b.maps.o;

import com.google.android.m4b.maps.cg.CommonRegistry;
import com.google.android.m4b.maps.q.TypeDescriptor;

/**
 * A class represents view registry.
 */
public final class ViewRegistry {
  /**
   * Descriptor listing the fields of this type.
   */
  public static final TypeDescriptor VIEWS =
      new TypeDescriptor();

  static {
    // Field numbers need not be dense: 500 and 15 sit beside 1 and 2 in one descriptor.
    VIEWS.addField(279, 1,
        null).addField(279, 2, null).addField(
        539, 500, ThrottleRegistry.THROTTLES).addField(539, 15, CommonRegistry.TYPE);
  }
}
