package com.google.android.m4b.maps.geometry;

import android.opengl.Matrix;

import com.google.android.maps.model.CameraPosition;

/**
 * The panorama camera: the way it looks (heading, tilt) and its zoom, as the renderer uses them.
 */
public final class MapCamera {
  /** Horizontal field of view at zoom 0, in degrees; each zoom level halves it. */
  private static final float BASE_FIELD_OF_VIEW = 90f;
  private final CameraPosition position;

  private MapCamera(CameraPosition position) {
    this.position = position;
  }

  public static MapCamera from(CameraPosition position) {
    return new MapCamera(position);
  }

  public CameraPosition getPosition() {
    return position;
  }

  /** Degrees clockwise from north. */
  public float getHeading() {
    return position.bearing;
  }

  public float getFieldOfView() {
    // Zoom 1 gives 45 degrees and zoom 2 gives 22.5; fractional zooms scale smoothly between them.
    return BASE_FIELD_OF_VIEW / (float) Math.pow(2, position.zoom);
  }

  /** Turns the world by the heading about the vertical axis, then by the tilt (up positive). */
  public float[] getViewMatrix() {
    float[] matrix = new float[16];
    // rotateM multiplies on the right, so a point turns by the heading first, then by the tilt.
    // Swapping the calls changes the result.
    Matrix.setRotateM(matrix, 0, -position.tilt, 1, 0, 0);
    Matrix.rotateM(matrix, 0, position.bearing, 0, 1, 0);
    return matrix;
  }
}
