package com.google.android.maps.model;

/**
 * How a circle looks and where it sits; the setters chain. The defaults are those of
 * PolygonOptions: a 10 wide opaque black stroke and a transparent fill.
 */
public final class CircleOptions {
  /**
   * Null until center() is called.
   */
  LatLng center;
  /** In metres. */
  double radius;
  float strokeWidth = 10.0F;
  /**
   * Opaque black: alpha 0xFF with zero red, green and blue.
   */
  int strokeColor = 0xFF000000;
  /**
   * Zero is fully transparent, so an unset fill draws nothing.
   */
  int fillColor;
  float zIndex;

  public final CircleOptions center(LatLng center) {
    this.center = center;
    return this;
  }

  /**
   * Not checked: a zero or negative radius is stored as given.
   */
  public final CircleOptions radius(double radius) {
    this.radius = radius;
    return this;
  }

  /** Sets the stroke width in pixels. */
  public final CircleOptions a(float width) {
    this.strokeWidth = width;
    return this;
  }

  /** Sets the z-index: shapes with a higher one are drawn over the others. */
  public final CircleOptions b(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  /** Sets the stroke colour (ARGB). */
  public final CircleOptions a(int color) {
    this.strokeColor = color;
    return this;
  }

  /** Sets the fill colour (ARGB). */
  public final CircleOptions b(int color) {
    this.fillColor = color;
    return this;
  }
}
