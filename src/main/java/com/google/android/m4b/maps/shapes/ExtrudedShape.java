package com.google.android.m4b.maps.shapes;

/**
 * A shape of a vector tile raised from the ground, such as a building.
 */
public interface ExtrudedShape extends Feature {

  /** The height of the top above the base, in meters. */
  int getHeight();

  /** The indices of the shape's names in the tile's name table. */
  int[] getIndices();

  /** The height of the base above the ground, in meters. */
  int getBaseHeight();

  /** The number of walls drawn. */
  int getEdgeCount();

  int getStreamId();

  TriangleMesh getMesh();

  boolean isHidden();

  /** The style; its colors are the walls' and the top's. */
  Metadata getStyle();

  /** Whether the edge of the triangle, from its corner to the next, is a wall. */
  boolean hasWall(int triangle, int edge);
}
