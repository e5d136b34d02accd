/*
 * Adapts a CameraState to the projection interface bb.a_2, converting between screen points and
 * LatLng and building a VisibleRegion. The point conversions go straight through the camera; only
 * a() uses the stored left, top, right and bottom edges, to ask the camera for the region inside
 * that rectangle.
 */
package com.google.android.m4b.maps.al;

import android.graphics.Point;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.common.MoreObjects;
import com.google.android.m4b.maps.shapes.TileKey;
import com.google.android.m4b.maps.streetview.bb;
import com.google.android.maps.model.VisibleRegion;

/**
 * Implements {@link bb.a_2} by delegating to a camera, restricted to a
 * fixed rectangle of the screen.
 */
public final class n implements bb.a_2 {

  private final CameraState a;
  private final int b;
  private final int c;
  private final int d;
  private final int e;

  public n(CameraState camera,
      int left, int top, int right, int bottom) {
    this.a = camera;
    this.b = left;
    this.c = top;
    this.d = right;
    this.e = bottom;
  }

  @Override
  public final com.google.android.maps.model.LatLng a(Point point) {
    com.google.android.m4b.maps.av.c mapPoint = a.screenToWorld(point.x, point.y);
    // A null map point from screenToWorld gives a null LatLng.
    return mapPoint == null ? null : mapPoint.g();
  }

  @Override
  public final Point a(com.google.android.maps.model.LatLng latLng) {
    // toScreen yields an int array read as x at index 0 and y at index 1.
    int[] xy = a.toScreen(new com.google.android.m4b.maps.av.c(latLng));
    return new Point(xy[0], xy[1]);
  }

  @Override
  public final VisibleRegion a() {
    // Corners come from the region's shape: getNearLeft and getNearRight give the near pair, and
    // getCorner and getSecondPoint give far left and far right.
    com.google.android.m4b.maps.shapes.VisibleRegion projection = this.a.getVisibleRegion(
        b, c, d, e);
    com.google.android.maps.model.LatLng nearLeft =
        projection.getShape().getNearLeft().g();
    com.google.android.maps.model.LatLng nearRight =
        projection.getShape().getNearRight().g();
    com.google.android.maps.model.LatLng farLeft =
        projection.getShape().getCorner().g();
    com.google.android.maps.model.LatLng farRight =
        projection.getShape().getSecondPoint().g();
    TileKey tileBounds =
        projection.getBounds();
    // The bounds' min becomes the southwest corner and its max the northeast corner of the
    // LatLngBounds.
    com.google.android.maps.model.LatLng southWest =
        tileBounds.getMin().g();
    com.google.android.maps.model.LatLng northEast =
        tileBounds.getMax().g();
    com.google.android.maps.model.LatLngBounds bounds =
        new com.google.android.maps.model.LatLngBounds(southWest, northEast);
    return new VisibleRegion(
        nearLeft, nearRight, farLeft, farRight, bounds);
  }

  @Override
  public final String toString() {
    return MoreObjects.toStringHelper(this)
        .add("camera", a)
        .toString();
  }
}
