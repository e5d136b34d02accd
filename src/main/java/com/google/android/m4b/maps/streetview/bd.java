package com.google.android.m4b.maps.streetview;

/**
 * The display options the map view and its snapshot helper read.
 */
public final class bd {

  private final boolean c;

  /**
   * @param otherBase whether the map types other than normal take the other base tiles.
   */
  public bd(boolean otherBase) {
    // Fixed at construction, so every view sharing one bd reads the same value.
    this.c = otherBase;
  }

  /** Whether the map types other than normal take the other base tiles. */
  public boolean c() {
    return c;
  }
}
