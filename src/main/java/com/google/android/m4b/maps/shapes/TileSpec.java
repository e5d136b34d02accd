package com.google.android.m4b.maps.shapes;

/**
 * Describes a kind of tiles; the tiles selected for it carry its params.
 */
public interface TileSpec {

  /**
   * The params carried by every tile selected for this spec.
   */
  TileParams getParams();
}
