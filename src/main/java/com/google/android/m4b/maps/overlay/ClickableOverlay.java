package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.CameraState;

import java.util.List;

/**
 * An overlay with labels that a touch can pick.
 */
public abstract class ClickableOverlay {

  /**
   * Each unit adds (5 * density)^2 to its labels' scores, so other overlays win ties.
   */
  public abstract int getPenalty();

  /**
   * Whether the label may be picked now.
   */
  public abstract boolean accepts(MapPolicy label);

  /**
   * Adds a candidate for each of its labels within range of the touched screen point.
   *
   * @param rangeSq the squared touch range in pixels.
   */
  public abstract void collectCandidates(List<LabelCandidate> out, float x, float y,
      CameraState camera, int rangeSq);
}
