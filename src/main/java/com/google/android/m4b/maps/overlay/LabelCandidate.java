package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.CameraState;

/**
 * A {@link LabelCandidate} represents a possible choice from a given point on the screen.
 */
public final class LabelCandidate {
  /** The Label candidate */
  private final MapPolicy label;
  /** The overlay that owns the label */
  private final ClickableOverlay owner;
  /** Heuristic score */
  private int score;
  /** Set true if the label was selected */
  private boolean selected;

  /** Creates a LabelCandidate with label, score and owning overlay */
  public LabelCandidate(MapPolicy label, ClickableOverlay owner, int score) {
    this.label = label;
    this.owner = owner;
    this.score = score;
  }

  /** Calls the label's computeScore() with the given params and updates the score */
  public void updateScore(float worldX, float worldY, CameraState camera) {
    score = label.computeScore(worldX, worldY, camera);
    // Integer.MAX_VALUE marks a label that is out of reach and is never penalized; a penalty is
    // added only to real scores.
    if (score < Integer.MAX_VALUE && owner.getPenalty() > 0) {
      final float scale = 5.0f * camera.getScale();
      // Example: scale 2 gives (5*2)^2 = 100 added per penalty unit.
      score += owner.getPenalty() * (int) (scale * scale);
    }
  }

  public int getScore() {
    return score;
  }

  /** Sets the label selected status */
  public void setSelected(boolean status) {
    selected = status;
  }

  /** Returns {@code true} if label has been previously selected */
  public boolean isSelected() {
    return selected;
  }

  /** Returns {@code true} if the owner overlay accepts the Label */
  public boolean isVisible() {
    return owner.accepts(label);
  }

  public float getPriority() {
    return label.getWeight();
  }

  /** Compares label identity and ownership */
  public boolean sameAs(LabelCandidate other) {
    // Uses identity, not equality, so an equal but distinct label counts as a new candidate.
    return label == other.label && owner == other.owner;
  }
}
