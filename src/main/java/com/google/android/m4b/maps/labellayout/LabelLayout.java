package com.google.android.m4b.maps.labellayout;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.shapes.TileKey;

/**
 * Where the labels of one label source lie in a tile.
 */
public interface LabelLayout {

  LabelSource.Key getKey();

  /**
   * Whether this layout overlaps the given tile box.
   */
  boolean intersects(TileKey box);

  /**
   * The point the layout is measured from.
   */
  c getShape();
}
