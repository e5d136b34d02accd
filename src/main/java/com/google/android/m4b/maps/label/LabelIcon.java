package com.google.android.m4b.maps.label;

/**
 * An icon drawn with a text label, such as a marker pin or a badge, known by its size in pixels.
 */
public final class LabelIcon {
  /**
   * Height in pixels; TextLabel raises its text above an icon by this much.
   */
  private final float height;

  public LabelIcon(float height) {
    this.height = height;
  }

  public float getHeight() {
    return height;
  }
}
