package com.google.android.maps.model;

import com.google.android.m4b.maps.ab.f;

/**
 * A circle on the map, kept by the map delegate until it is removed.
 */
public final class Circle {
  private final f map;
  final CircleOptions options;

  public Circle(f map, CircleOptions options) {
    this.map = map;
    this.options = options;
  }

  /** Removes the circle from the map. */
  public final void a() {
    map.circles.remove(this);
  }

  public final void setCenter(LatLng center) {
    options.center(center);
  }
}
