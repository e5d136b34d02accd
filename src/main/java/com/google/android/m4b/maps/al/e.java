package com.google.android.m4b.maps.al;

import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.streetview.bg;

/**
 * Prepares what the map views of a process share before the first one is built.
 */
final class e {

  private e() {}

  /** Prepares the style table of the base tiles. */
  static void a(bg components, com.google.android.m4b.maps.bd.g tileProvider,
      com.google.android.m4b.maps.bd.f styleRegistry) {
    // Always prepares for RenderParams.NORMAL, using the components' parts and the given style
    // registry.
    com.google.android.m4b.maps.be.o.a(RenderParams.NORMAL, components.c(), components.d(),
        components.a().a(), components.i(), styleRegistry, components.b(), null);
  }
}
