package com.google.android.m4b.maps.shapes;

/**
 * A map feature that can be labeled.
 */
public interface Feature {

  /**
   * Label priority; larger ranks first.
   */
  int getRank();

  /**
   * Estimated size in bytes.
   */
  int getExtent();
}
