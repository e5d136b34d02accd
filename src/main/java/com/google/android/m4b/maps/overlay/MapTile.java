package com.google.android.m4b.maps.overlay;

/**
 * The tile a draw pass is drawing.
 */
public interface MapTile {

  /**
   * Typed as Object, so the caller must know what kind of data the tile holds.
   */
  Object getData();
}
