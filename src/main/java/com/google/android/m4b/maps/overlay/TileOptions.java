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
  AMBIENT
}
