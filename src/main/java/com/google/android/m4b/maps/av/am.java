package com.google.android.m4b.maps.av;

import com.google.android.m4b.maps.shapes.TileParams;

/**
 * Picks tiles by their params.
 */
public interface am {

  /**
   * Whether the tile with these params is picked.
   */
  boolean b(TileParams params);
}
