package com.google.android.m4b.maps.labels;

/**
 * A way of drawing a label source's labels, such as one level of a building, known by its id.
 */
public final class LabelStyle {

  private final LabelSource.Key id;

  /**
   * Stores the id as given, with no null check.
   */
  public LabelStyle(LabelSource.Key id) {
    this.id = id;
  }

  public LabelSource.Key getId() {
    return id;
  }
}
