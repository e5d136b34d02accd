package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.CameraState;

/**
 * A label on the map that can be picked by a touch.
 */
public interface MapPolicy {

  /**
   * How far the label is from the touched screen point; lower is nearer, and
   * {@link Integer#MAX_VALUE} means out of reach.
   */
  int computeScore(float x, float y, CameraState camera);

  /**
   * Importance; a higher weight is picked first.
   */
  float getWeight();
}
