package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.shapes.RenderParams;

/**
 * The style of a map tile, which a tile of the draw pass carries as its data.
 */
public interface TileStyle {

  /**
   * The rendering parameters that tiles of this style are drawn with.
   */
  RenderParams getRenderParams();
}
