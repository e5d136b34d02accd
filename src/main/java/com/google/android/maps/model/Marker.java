package com.google.android.maps.model;

import com.google.android.m4b.maps.ab.f;

/**
 * A marker on the map, kept by the map delegate until it is removed.
 */
public final class Marker {
  private final f map;
  final MarkerOptions options;

  public Marker(f map, MarkerOptions options) {
    this.map = map;
    this.options = options;
  }

  /** Removes the marker from the map. */
  public final void a() {
    map.markers.remove(this);
  }

  public final void setPosition(LatLng position) {
    // Changes the options object itself, so anything holding these options sees the new position.
    options.position(position);
  }
}
