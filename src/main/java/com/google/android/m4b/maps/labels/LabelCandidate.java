/*
 * Pairs a required feature with an optional LabelGroup, giving value equality over both. Rank and
 * extent are read from the feature, with a fixed 16 added to the extent.
 */
package com.google.android.m4b.maps.labels;

import com.google.android.m4b.maps.shapes.Feature;
import com.google.android.m4b.maps.common.Preconditions;

/**
 * A feature to be labeled, together with an optional source group.
 */
public final class LabelCandidate {

  private final Feature feature;
  private final LabelGroup source;

  public LabelCandidate(Feature feature, LabelGroup source) {
    // The feature must be non-null because hashCode, equals and the getters dereference it. The
    // source may be null.
    Preconditions.checkNotNull(feature);
    this.feature = feature;
    this.source = source;
  }

  public Feature getFeature() {
    return feature;
  }
  
  public int getRank() {
    return feature.getRank();
  }
  
  public LabelGroup getSource() {
    return source;
  }

  @Override
  public int hashCode() {
    int result = feature.hashCode();
    // A null source adds nothing to the hash, matching equals, where two null sources count as
    // equal.
    if (source != null) {
      result = 31 * result + source.hashCode();
    }
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    } 
    LabelCandidate that = (LabelCandidate) other;
    return feature.equals(that.feature) && LabelGroup.equal(source, that.source);
  }

  public int getExtent() {
    // Example: a feature extent of 10 gives 26.
    return 16 + feature.getExtent();
  }
}
