package com.google.android.m4b.maps.bz;

import com.google.android.m4b.maps.shapes.RenderParams;

/**
 * Map parameters; they give the kind of tiles the map view's tile layer is built over, and the
 * session's ambient display state.
 */
public interface w {

  /** Whether the map is shown in ambient mode. */
  boolean a();

  /**
   * The parameters the map view's tile layer is built from.
   */
  RenderParams c();
}
