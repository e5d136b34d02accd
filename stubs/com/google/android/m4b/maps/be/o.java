package com.google.android.m4b.maps.be;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.m4b.maps.shapes.RenderParams;

/**
 * Stands in for the loader of the style tables that the tile server sends for each kind of tile
 * and style key. There is no server here, so there is nothing to load or drop.
 */
public final class o {

  private o() {}

  /** Prepares the style table of a kind of tile, for a style key or none. */
  public static void a(RenderParams kind, Context context, Resources resources,
      com.google.android.m4b.maps.au.aa tileCache, com.google.android.m4b.maps.bz.ae parameters,
      com.google.android.m4b.maps.bd.f styleRegistry,
      com.google.android.m4b.maps.streetview.bd display, String styleKey) {
  }

  /** Drops the prepared tables. */
  public static void c() {
  }
}
