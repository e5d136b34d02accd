package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.c;

/**
 * The triangles that cover the footprint of a shape.
 */
public interface TriangleMesh {

  /**
   * The number of triangles getTriangle can be asked for.
   */
  int getTriangleCount();

  /** Copies the corners of the triangle into a, b and c. */
  void getTriangle(int index, c a, c b, c c);
}
