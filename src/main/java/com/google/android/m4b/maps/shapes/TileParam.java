package com.google.android.m4b.maps.shapes;

/**
 * A parameter a tile carries beside its zoom, column and row.
 */
public interface TileParam {

  /**
   * Kinds of tile params; a tile holds at most one param of each kind.
   */
  enum Type {
    /**
     * TileParams compares kinds in this order, so reordering them changes how tiles sort.
     */
    RENDER,
    INDOOR,
    SPOTLIGHT_DIFFTILE
  }

  Type getType();
}
