package com.google.android.m4b.maps.o;

import com.google.android.m4b.maps.cg.CommonRegistry;
import com.google.android.m4b.maps.q.TypeDescriptor;

/**
 * A class represents route registry.
 */
public final class RouteRegistry {
  /**
   * Descriptor listing the fields of this type.
   */
  public static final TypeDescriptor ROUTES = new TypeDescriptor();

  static {
    // Field 1 nests the view descriptor, so views, throttles and tiles all initialize before
    // routes do.
    ROUTES.addField(1051, 1, ViewRegistry.VIEWS).addField(
        539, 500, ThrottleRegistry.THROTTLES).addField(539, 15, CommonRegistry.TYPE);
  }
}
