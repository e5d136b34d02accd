package com.google.android.m4b.maps.as;

/**
 * The placement state of the labels of one indoor tile: the level it shows.
 */
public final class f implements com.google.android.m4b.maps.shapes.at {

  /**
   * Null for the shared default state of tiles without an indoor level.
   */
  private final com.google.android.m4b.maps.labels.LabelSource.Key level;

  f(com.google.android.m4b.maps.labels.LabelSource.Key level) {
    this.level = level;
  }
}
