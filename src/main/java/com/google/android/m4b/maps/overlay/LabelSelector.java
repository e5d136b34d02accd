package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.CameraState;

import java.util.ArrayList;
import java.util.List;

/**
 * A selector of a label from a set of candidates, choosing the one best aligned with a
 * touched point on the screen.
 */
public final class LabelSelector {

  /** A cache of the closest labels found in the last {@link #update} */
  private List<LabelCandidate> candidates = new ArrayList<LabelCandidate>();
  /**
   * The index in {@link #candidates} of the currently selected {@link LabelCandidate},
   * or -1 for no selection.
   */
  private int selected = -1;
  /** Last touch location, reused to avoid multiple allocations */
  private float[] screenPos;
  /** Flag to signal an update needs to be performed */
  private boolean dirty = true;

  /** Forces the next call to update to force a collect of the candidates */
  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }

  /**
   * Given a location of a touch on the screen, collects label candidates from
   * {@code overlays} and selects the best one.
   *
   * @return {@code true} if a candidate was selected and its owner accepts it.
   */
  public boolean update(float touchX, float touchY, CameraState camera,
      List<ClickableOverlay> overlays) {
    // The move threshold is 30 units scaled by the camera scale; comparing squared distances
    // avoids a square root.
    final int range = (int) (30 * camera.getScale());
    final int rangeSq = range * range;
    boolean change = false;
    boolean move = false;
    if (screenPos != null) {
      float dx = screenPos[0] - touchX;
      float dy = screenPos[1] - touchY;
      // A touch within range of the previous touch counts as the same gesture and keeps the cached
      // candidates.
      move = (int) (dx * dx + dy * dy) > rangeSq;
    } else {
      screenPos = new float[2];
    }
    screenPos[0] = touchX;
    screenPos[1] = touchY;

    if (dirty || move) {
      dirty = false;
      List<LabelCandidate> newCandidates = new ArrayList<LabelCandidate>();
      for (ClickableOverlay overlay : overlays) {
        overlay.collectCandidates(newCandidates, touchX, touchY,
            camera, rangeSq);
      }
      // Identical candidates are kept so their selected flags survive, which lets repeated taps
      // cycle through overlapping labels.
      if (move || !sameCandidates(candidates, newCandidates)) {
        candidates = newCandidates;
        change = true;
      }
    }

    if (!change) {
      // When the list is kept, only the scores are refreshed for the new touch position.
      refreshCandidates(touchX, touchY, camera);
    }
    selected = pickBest();
    if (selected != -1) {
      LabelCandidate candidate = candidates.get(selected);
      candidate.setSelected(true);
      return candidate.isVisible();
    }
    return false;
  }

  private static boolean sameCandidates(List<LabelCandidate> a, List<LabelCandidate> b) {
    if (a.size() != b.size()) {
      return false;
    }
    for (int i = 0; i < a.size(); ++i) {
      if (!a.get(i).sameAs(b.get(i))) {
        return false;
      }
    }
    return true;
  }

  /** Refresh the scores of all the candidates */
  private final void refreshCandidates(float touchX, float touchY, CameraState camera) {
    for (LabelCandidate c : candidates) {
      c.updateScore(touchX, touchY, camera);
    }
  }

  private final int pickBest() {
    if (candidates.size() == 0) {
      return -1;
    } else if (candidates.size() == 1) {
      return 0;
    }
    float maxImportance = -Float.MAX_VALUE;
    int minScore = Integer.MAX_VALUE;
    int best = -1;

    for (int i = 0; i < candidates.size(); ++i) {
      LabelCandidate candidate = candidates.get(i);
      // Skipping already selected candidates makes each tap pick the next best one not chosen yet.
      if (candidate.isSelected()) {
        continue;
      }
      // Higher priority always wins; the score only breaks ties, and a lower score is better.
      int compImportance = Float.compare(candidate.getPriority(), maxImportance);
      final boolean betterScore = candidate.getScore() < minScore;
      if (compImportance > 0 || (compImportance == 0 && betterScore)) {
        maxImportance = candidate.getPriority();
        minScore = candidate.getScore();
        best = i;
      }
    }
    // Once every candidate has been selected, all flags are cleared and nothing is returned, so
    // the next pass starts the cycle again.
    if (best == -1) {
      for (LabelCandidate c: candidates) {
        c.setSelected(false);
      }
      return -1;
    }
    return best;
  }
}
