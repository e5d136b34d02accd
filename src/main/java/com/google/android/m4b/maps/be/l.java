package com.google.android.m4b.maps.be;

import android.content.res.Resources;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.shapes.RenderParams;

/**
 * A tile layer of the map. The layers are drawn by the renderer, so a layer built by the factories
 * here holds nothing of its own yet.
 */
public class l {

  /**
   * Builds the layer for the given kind of tiles.
   */
  public static l a(RenderParams kind, Resources resources,
      com.google.android.m4b.maps.bz.ae options, MapConfig config, String styleKey) {
    return new l();
  }

  /**
   * Builds the layer for the given kind of tiles over the tiles of the base kind.
   */
  public static l a(RenderParams kind, RenderParams base, Resources resources,
      com.google.android.m4b.maps.bz.ae options, MapConfig config, String styleKey) {
    return new l();
  }
}
