package com.google.android.m4b.maps.shapes;

/**
 * A road or other line of a vector tile.
 */
public interface LineFeature extends Feature {

  /**
   * The points are in stored order; isForward says whether that order is the line's direction.
   */
  Polyline getPolyline();

  /** The indices of the line's copyright owners in the tile's name table. */
  int[] getIndices();

  /** The style of the line; its strokes give the width and depth it is drawn with. */
  Metadata getStrokes();

  /** Whether the line runs in the direction its points are stored in. */
  boolean isForward();

  /** The kind of line, which sets the spacing of its pattern. */
  int getRenderingStyle();
}
