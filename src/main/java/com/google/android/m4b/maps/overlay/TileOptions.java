package com.google.android.m4b.maps.overlay;

/**
 * The kind of map a pass draws.
 */
public enum TileOptions {
  NONE,
  NORMAL,
  NIGHT,
  HYBRID,
  TERRAIN,
  RASTER_ONLY,
  AMBIENT;

  /**
   * The greatest style index.
   */
  public static final int maxIndex = AMBIENT.ordinal();

  /**
   * The style's index, from 0 to maxIndex.
   */
  public int getIndex() {
    // The index is tied to declaration order, so reordering constants changes every index.
    return ordinal();
  }
}
