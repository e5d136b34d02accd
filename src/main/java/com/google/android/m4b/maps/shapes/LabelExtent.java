package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.c;

/**
 * An area given by its points, with a coarse shape for quick rejection and an exact point test.
 */
public abstract class LabelExtent {

  public abstract int size();

  public abstract c getPoint(int index);

  public abstract TileKey getTriangulation();

  /**
   * This is the exact test; the box from getTriangulation can reject points first.
   */
  public abstract boolean contains(c point);
}
