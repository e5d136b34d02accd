package com.google.android.m4b.maps.labels;

/**
 * A way of drawing a label source's labels, known by its id.
 */
public final class LabelStyle {

  private final int id;

  public LabelStyle(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }
}
