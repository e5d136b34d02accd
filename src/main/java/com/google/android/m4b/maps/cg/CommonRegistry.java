package com.google.android.m4b.maps.cg;

import com.google.android.m4b.maps.q.TypeDescriptor;

/**
 * Layout nested by o.FeatureRegistry, o.RouteRegistry and o.ViewRegistry. No caller adds fields to
 * it, so its fields are not known here.
 */
public final class CommonRegistry {

  /**
   * One shared descriptor for all three registries that nest it.
   */
  public static final TypeDescriptor TYPE = new TypeDescriptor();
}
