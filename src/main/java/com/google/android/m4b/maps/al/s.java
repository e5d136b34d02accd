package com.google.android.m4b.maps.al;

import com.google.android.m4b.maps.overlay.MapState;

/**
 * The map view's camera as the marker manager and the my-location switch move it.
 */
final class s {

  /**
   * Both fields are final and set once, in the constructor.
   */
  final MapState a;
  final t b;

  s(MapState camera, t host) {
    this.a = camera;
    this.b = host;
  }
}
