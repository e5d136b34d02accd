package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.labels.LabelCandidate;

import java.util.Iterator;

/**
 * The features that the map looks up by layer, in drawing order.
 */
public interface SortedFeatures {

  /** Takes a tile's labels, highest rank first. */
  void addLabels(Iterator<LabelCandidate> labels);
}
