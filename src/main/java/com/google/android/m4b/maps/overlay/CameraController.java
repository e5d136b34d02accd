package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;

/**
 * Moves the camera once per frame.
 */
public interface CameraController {

  /**
   * Steps the camera into the given state and returns render hints; 2 marks a camera still in
   * motion.
   */
  int updateFrame(CameraState state);

  /**
   * The target of the last long move, or null.
   */
  ViewportState getPreviousState();
}
