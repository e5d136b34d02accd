package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.labels.LabelSource;

/**
 * A feature read from tile data.
 */
public interface TileFeature {

  LabelSource getStyle();

  Metadata getGeometry();

  /**
   * MapFeature reads this as a signed byte, from -128 to 127.
   */
  int getZoom();

  int[] getIndices();

  /**
   * The kind of feature.
   */
  int getTypeCode();

  /**
   * Estimated size in bytes.
   */
  int estimateSize();
}
