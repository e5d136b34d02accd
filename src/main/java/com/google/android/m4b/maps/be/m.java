/*
 * A tile layer that only fixes the plain layer's setup (256-pixel tiles, the BASE type), so its
 * tiles are picked, fetched and drawn exactly as in l.
 */
package com.google.android.m4b.maps.be;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.overlay.OverlayEvent;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.tiles.TileSelectorFactory;

/**
 * The traffic layer: a tile layer drawn over the base.
 */
public class m extends l {

  m(RenderParams params, com.google.android.m4b.maps.ba.c store,
      TileSelectorFactory selectorFactory, MapConfig config) {
    // Of these values l keeps only params, store, selector factory, tile size, type and config;
    // the sizes and flags after them are ignored.
    super(params, store, selectorFactory, 256, 1, 1, OverlayEvent.BASE, 256, 256, false, false,
        false, false, false, false, config);
  }
}
