package com.google.android.m4b.maps.shapes;

/**
 * An object with a tile coordinate.
 */
public interface HasTileCoord {

  /**
   * Returns the tile coordinate.
   */
  Projection getCoord();
}
