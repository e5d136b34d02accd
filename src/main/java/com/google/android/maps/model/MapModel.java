package com.google.android.maps.model;

/**
 * A latitude/longitude box, from its south-west to its north-east corner, that the camera
 * target is kept in.
 */
public final class MapModel {

  public final LatLng southwest;
  public final LatLng northeast;

  public MapModel(LatLng southwest, LatLng northeast) {
    this.southwest = southwest;
    this.northeast = northeast;
  }
}
