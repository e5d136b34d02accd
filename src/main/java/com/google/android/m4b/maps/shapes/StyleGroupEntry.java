package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.labels.LabelSource;

/**
 * One style of a {@link StyleGroup}, such as a floor of a building, known by its id.
 */
public final class StyleGroupEntry {

  private final LabelSource.Key id;

  public StyleGroupEntry(LabelSource.Key id) {
    // StyleGroup finds entries by equals on this id.
    this.id = id;
  }

  public LabelSource.Key getId() {
    return id;
  }
}
