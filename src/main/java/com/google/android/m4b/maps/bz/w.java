package com.google.android.m4b.maps.bz;

import com.google.android.m4b.maps.shapes.RenderParams;

/**
 * The session's ambient display state.
 */
public interface w {

  /** Whether the map is shown in ambient mode. */
  boolean a();

  /** The kind of tiles the ambient map is drawn with. */
  RenderParams c();
}
