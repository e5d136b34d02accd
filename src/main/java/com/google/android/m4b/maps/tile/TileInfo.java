package com.google.android.m4b.maps.tile;

/**
 * The tile an item was read from, known by the id of its style.
 */
public interface TileInfo {

  /**
   * The id of the tile's style, not of the tile itself.
   */
  int getId();
}
