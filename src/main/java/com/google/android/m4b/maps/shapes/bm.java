package com.google.android.m4b.maps.shapes;

import java.util.Set;

/**
 * A vector tile that holds indoor buildings.
 */
public interface bm extends al {

  /** The buildings in the tile. */
  Set<com.google.android.m4b.maps.labels.LabelSource> p();
}
