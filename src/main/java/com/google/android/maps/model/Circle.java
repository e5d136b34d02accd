package com.google.android.maps.model;

import com.google.android.m4b.maps.ab.f;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.overlay.CircleOverlay;

/**
 * A circle on the map, drawn by its {@link CircleOverlay} among the map delegate's overlays until
 * it is removed.
 */
public final class Circle {
  private final f map;
  final CircleOptions options;
  /**
   * Made empty, then given its position and size by setCenter in the constructor.
   */
  final CircleOverlay overlay = new CircleOverlay(null, 0, 0, 0);

  public Circle(f map, CircleOptions options) {
    this.map = map;
    this.options = options;
    overlay.setStrokeColor(options.strokeColor);
    overlay.setFillColor(options.fillColor);
    overlay.setLineWidth(options.strokeWidth);
    // Runs before addOverlay, so the overlay never joins the map without a centre and size.
    setCenter(options.center);
    map.addOverlay(overlay);
  }

  /** Removes the circle from the map. */
  public final void a() {
    map.removeOverlay(overlay);
  }

  /** Places the overlay at the centre, as wide as the radius in metres asks. */
  public final void setCenter(LatLng center) {
    // Also updates the options, so they keep the current centre.
    options.center(center);
    // The overlay takes a diameter, cut to an int: a radius of 50.6 m gives 101.
    overlay.setCenterAndDiameter(new d(center, 0), (int) (2 * options.radius));
  }
}
