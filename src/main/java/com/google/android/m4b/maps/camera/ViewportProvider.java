package com.google.android.m4b.maps.camera;

/**
 * Gives the camera a viewport: either a fixed state or an animation that steps towards one.
 */
public interface ViewportProvider {

  /**
   * A ViewportState returns itself, so a fixed state needs no wrapper.
   */
  ViewportState getState();
}
