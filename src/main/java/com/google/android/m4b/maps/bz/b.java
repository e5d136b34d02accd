package com.google.android.m4b.maps.bz;

/**
 * An indoor building as the map's API hands it out.
 */
public final class b {

  private final com.google.android.m4b.maps.labels.LabelSource.Key id;

  /**
   * The key is kept as given, and a() returns this same reference.
   */
  public b(com.google.android.m4b.maps.labels.LabelSource.Key id) {
    this.id = id;
  }

  public com.google.android.m4b.maps.labels.LabelSource.Key a() {
    return id;
  }
}
