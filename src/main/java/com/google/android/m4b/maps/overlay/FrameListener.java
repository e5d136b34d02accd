package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.CameraState;

/**
 * Told of each frame in which the camera is not moving.
 */
public interface FrameListener {

  /**
   * Called on each still frame, so work here runs as often as frames are drawn.
   */
  void onFrame(CameraState state);
}
