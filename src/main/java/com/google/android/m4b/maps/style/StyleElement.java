package com.google.android.m4b.maps.style;

import com.google.android.m4b.maps.camera.CameraState;

/**
 * A map style, which sets the scale that items on its tiles are placed at.
 */
public interface StyleElement {

  /**
   * Returns the scale of an item at the given zoom seen by the camera.
   */
  float computeScale(CameraState camera, double zoom);
}
