package com.google.android.m4b.maps.be;

import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.overlay.SortedFeatures;
import com.google.android.m4b.maps.shapes.at;

import java.util.Map;
import java.util.Set;

/**
 * A tile layer that places its labels in groups of its own, which the label placer asks for.
 */
public interface u {

  /**
   * Hands the labels of the wanted tiles to sorted.
   *
   * @param overlayFlags picks the tiles by their params; null takes all
   */
  int a(com.google.android.m4b.maps.av.am overlayFlags, SortedFeatures sorted,
      Set<com.google.android.m4b.maps.labels.LabelSource> buildings);

  /**
   * Adds this layer's label groups, and the states they were placed in, to the given ones.
   */
  void a(Set<LabelGroup> groups, Map<LabelGroup, at> states);
}
