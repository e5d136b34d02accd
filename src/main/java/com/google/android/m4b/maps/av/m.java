package com.google.android.m4b.maps.av;

import com.google.android.m4b.maps.shapes.ax;

/**
 * A vector tile feature of type 2, which the tile renderer labels when it has labels.
 */
public interface m extends ax {

  /** The number of labels. */
  int c();
}
