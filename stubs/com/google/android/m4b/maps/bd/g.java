package com.google.android.m4b.maps.bd;

import android.content.Context;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.overlay.StyleInfo;
import com.google.android.m4b.maps.overlay.StyleInfoProvider;
import com.google.android.m4b.maps.shapes.RenderParams;

/**
 * Stands in for the tile provider, which fetches tiles and the zoom levels they are served at
 * from the tile server. With no server, every kind of tile is served at zooms 0 to 21 with no
 * zoom bias, and there is nothing to release.
 */
public final class g implements MapConfig {

  private static final StyleInfo ALL_ZOOMS = new StyleInfo(
      new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21},
      0.0f);

  public g(Context context, com.google.android.m4b.maps.bz.ae parameters,
      com.google.android.m4b.maps.streetview.bg.a_2 tileStore,
      com.google.android.m4b.maps.au.f launchOptions) {
  }

  @Override
  public StyleInfoProvider getStyleInfoProvider() {
    return new StyleInfoProvider() {
      @Override
      public StyleInfo getStyleInfo(c point, RenderParams params) {
        return ALL_ZOOMS;
      }
    };
  }

  /** Releases the provider. */
  public void c() {
  }
}
