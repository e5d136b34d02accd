package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.ViewportState;

/**
 * Told of the camera state on every frame.
 */
public interface TrackingListener {

  /**
   * Called on every frame, so it should return quickly.
   */
  void onStateChanged(ViewportState state);
}
