package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.CameraState;

import java.util.List;

/**
 * An overlay with labels that a touch can pick. A picked label goes to the pick listener, if one
 * is set; without one the overlay takes no picks.
 */
public abstract class ClickableOverlay extends Overlay {

  /**
   * Told of the label a touch picked.
   */
  public interface PickListener {
    void onPick(MapPolicy label);
  }

  /** The bubble that the labels show their content in. */
  protected final BubbleOverlay bubble;
  /**
   * Volatile, so a listener set on one thread is seen by the thread handling touches.
   */
  private volatile PickListener pickListener;

  protected ClickableOverlay(BubbleOverlay bubble) {
    this.bubble = bubble;
  }

  /** Sets the receiver of picks; null clears it. */
  public void setPickListener(PickListener listener) {
    this.pickListener = listener;
  }

  @Override
  public boolean n() {
    return true;
  }

  /**
   * Each unit adds (5 * density)^2 to its labels' scores, so other overlays win ties.
   */
  public int getPenalty() {
    // Zero adds nothing; a positive return makes this overlay lose ties.
    return 0;
  }

  /**
   * Whether the label may be picked now; a picked label is handed to the pick listener.
   */
  public boolean accepts(MapPolicy label) {
    // Read once, so a listener cleared meanwhile cannot turn into a null call between check and
    // call.
    PickListener listener = pickListener;
    if (listener == null) {
      return false;
    }
    // A true answer means the label was already handed to the listener.
    listener.onPick(label);
    return true;
  }

  /**
   * Adds a candidate for each of its labels within range of the touched screen point.
   *
   * @param rangeSq the squared touch range in pixels.
   */
  public abstract void collectCandidates(List<LabelCandidate> out, float x, float y,
      CameraState camera, int rangeSq);
}
