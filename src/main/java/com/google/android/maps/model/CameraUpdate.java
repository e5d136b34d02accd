package com.google.android.maps.model;

/**
 * A map camera: the target (a) in the middle of the map and the zoom (b).
 */
public final class CameraUpdate {
  public final LatLng a;

  public final float b;

  private CameraUpdate(LatLng target, float zoom) {
    this.a = target;
    this.b = zoom;
  }

  /**
   * Target and zoom are stored as given; neither is checked or clamped.
   */
  public static CameraUpdate fromLatLngZoom(LatLng target, float zoom) {
    return new CameraUpdate(target, zoom);
  }
}
