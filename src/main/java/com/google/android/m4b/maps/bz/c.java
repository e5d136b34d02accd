package com.google.android.m4b.maps.bz;

/**
 * A level of an indoor building as the map's API hands it out.
 */
public final class c {

  /**
   * One key serves as both the level and its label group key, so a() and b() return the same
   * reference.
   */
  private final com.google.android.m4b.maps.labels.LabelSource.Key level;

  public c(com.google.android.m4b.maps.labels.LabelSource.Key level) {
    this.level = level;
  }

  /** The level; its number says whether it lies below ground. */
  public com.google.android.m4b.maps.labels.LabelSource.Key a() {
    return level;
  }

  /** The key the level's labels are grouped by: the level itself. */
  public com.google.android.m4b.maps.labels.LabelSource.Key b() {
    return level;
  }
}
