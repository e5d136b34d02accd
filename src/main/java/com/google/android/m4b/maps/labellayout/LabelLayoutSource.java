package com.google.android.m4b.maps.labellayout;

import com.google.android.m4b.maps.shapes.Projection;

import java.util.Collection;
import java.util.Collections;

/**
 * Gives the label layouts in a tile.
 */
public interface LabelLayoutSource {

  /**
   * The shared result for a tile without layouts.
   */
  Collection<LabelLayout> EMPTY = Collections.emptyList();

  /**
   * Returns EMPTY for a tile with no layouts; that list is immutable, and add on it throws.
   */
  Collection<LabelLayout> getLayouts(Projection tile);
}
