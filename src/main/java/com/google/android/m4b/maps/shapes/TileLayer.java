/*
 * Declares a tile layer's tile coordinate, render parameters, count, zoom and emptiness, plus
 * TimeSource-based contains, intersects and add operations.
 */
package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.util.TimeSource;

public interface TileLayer {

  Projection getCoord();
  RenderParams getBounds();

  boolean contains(TimeSource time);
  boolean intersects(TimeSource time);
  void add(TimeSource time);

  int getCount();
  int getZoom();

  boolean isEmpty();
}
