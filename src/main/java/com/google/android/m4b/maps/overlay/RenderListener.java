package com.google.android.m4b.maps.overlay;

/**
 * Asked to redraw: the map's camera and overlays call it when what they show changes.
 */
public interface RenderListener {

  /**
   * @param background whether the change happened away from the render thread; a paint is then
   *     marked pending.
   * @param roundNeeded whether the render thread must wake for a frame at once.
   */
  void onVisibilityChanged(boolean background, boolean roundNeeded);
}
