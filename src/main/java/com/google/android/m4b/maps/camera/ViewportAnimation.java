package com.google.android.m4b.maps.camera;

/**
 * A viewport that changes from frame to frame. Each frame the camera calls step, which returns
 * the provider to use from then on: this animation while it runs, or a final state.
 */
public abstract class ViewportAnimation implements ViewportProvider {

  /**
   * Protected and mutable so each step can replace it; getState returns the latest.
   */
  protected ViewportState state;

  protected ViewportAnimation(ViewportState state) {
    this.state = state;
  }

  @Override
  public ViewportState getState() {
    return state;
  }

  /**
   * Returning anything other than this ends the animation from the camera's view.
   */
  public abstract ViewportProvider step(CameraState cameraState);

  /**
   * Render hints for the last step; 2 marks a state still in motion.
   */
  public abstract int getFlags();
}
