package com.google.android.m4b.maps.streetview;

import android.graphics.Point;

import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.VisibleRegion;

/**
 * Holder of the map's projection interface.
 */
public final class bb {

  /**
   * Only holds the nested interface; it is never instantiated.
   */
  private bb() {}

  /**
   * Turns screen points into map positions and back, and gives the region the screen shows.
   */
  public interface a_2 {

    LatLng a(Point point);

    Point a(LatLng latLng);

    VisibleRegion a();
  }
}
