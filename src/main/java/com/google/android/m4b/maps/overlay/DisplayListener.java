package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.ViewportState;

/**
 * Told when the camera comes to rest after a move.
 */
public interface DisplayListener {

  /**
   * Unlike FrameListener, this is told at rest after a move, not on each still frame.
   */
  void onStateSettled(ViewportState state);
}
