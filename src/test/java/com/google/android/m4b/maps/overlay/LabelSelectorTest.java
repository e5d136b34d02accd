/*
 * Checks how LabelSelector picks among labels that clickable overlays offer around a touch point.
 * The test Label scores itself by squared pixel distance to the touch. The test Overlay offers
 * every label whose score is within the range it is given, and records each label passed to
 * accepts. The recorded names show the order of picks across repeated taps, penalties and moves of
 * the touch.
 */
package com.google.android.m4b.maps.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.tile.TileInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class LabelSelectorTest {

  /** A label at a screen point; its score is the squared pixel distance to the touch. */
  private static final class Label implements MapPolicy {
    final String name;
    final float x;
    final float y;
    final float weight;

    Label(String name, float x, float y, float weight) {
      this.name = name;
      this.x = x;
      this.y = y;
      this.weight = weight;
    }

    @Override
    public int computeScore(float touchX, float touchY, CameraState camera) {
      // The cast to int truncates any fraction. For a touch at (100, 100), "near" at (102, 100)
      // scores 4, "far" scores 100, "important" 225 and "out of range" 10000.
      return (int) ((x - touchX) * (x - touchX) + (y - touchY) * (y - touchY));
    }

    @Override
    public float getWeight() {
      return weight;
    }

    /**
     * Only score, weight and content are read through this label in these tests, so the rest
     * return fixed values.
     */
    @Override public d getPosition() { return null; }
    @Override public TileInfo getTileInfo() { return null; }
    @Override public boolean isInView(CameraState camera) { return true; }
    @Override public Object getContent() { return name; }
    @Override public void acquire() { }
    @Override public void release() { }
  }

  /** Offers its labels within range and records each label it is asked to accept. */
  private static final class Overlay extends ClickableOverlay {
    final List<Label> labels;
    final int penalty;
    /**
     * Names in the order accepts was called, which is the order the selector picked them.
     */
    final List<String> picked = new ArrayList<>();

    Overlay(int penalty, Label... labels) {
      super(null);
      this.penalty = penalty;
      this.labels = Arrays.asList(labels);
    }

    @Override
    public OverlayEvent getType() {
      return OverlayEvent.LABELS;
    }

    @Override
    public void drawLayer(com.google.android.m4b.maps.render.MapView mapView, CameraState camera,
        ViewState state) {}

    @Override
    public int getPenalty() {
      return penalty;
    }

    @Override
    public boolean accepts(MapPolicy label) {
      // The cast assumes every candidate came from this test's Label; any other MapPolicy would
      // throw ClassCastException.
      picked.add(((Label) label).name);
      return true;
    }

    @Override
    public void collectCandidates(List<LabelCandidate> out, float x, float y, CameraState camera,
        int rangeSq) {
      for (Label label : labels) {
        LabelCandidate candidate = new LabelCandidate(label, this, 0);
        // The score must be computed before the range check, because getScore reads the value
        // stored here.
        candidate.updateScore(x, y, camera);
        // The check is inclusive, so a label scoring exactly rangeSq is still offered.
        if (candidate.getScore() <= rangeSq) {
          out.add(candidate);
        }
      }
    }
  }

  /**
   * A new camera is built for each test method, because JUnit creates a fresh test instance per
   * method.
   */
  private final CameraState camera =
      new CameraState(CameraState.INITIAL_STATE, 512, 512, 1.0f);

  @Test
  public void picksTheBestLabelUnderTheTouchAndCyclesOnRepeatedTaps() {
    Overlay overlay = new Overlay(0, new Label("near", 102, 100, 1), new Label("far", 110, 100, 1),
        new Label("important", 115, 100, 2), new Label("out of range", 200, 100, 9));
    LabelSelector selector = new LabelSelector();
    List<ClickableOverlay> overlays = Collections.singletonList(overlay);
    // Weight first, then the nearer label; once all were picked a tap picks none, then it restarts.
    for (int tap = 0; tap < 5; tap++) {
      selector.update(100, 100, camera, overlays);
    }
    // "out of range" never appears, despite weight 9, because its score of 10000 is beyond the
    // range the selector passes.
    assertEquals("[important, near, far, important]", overlay.picked.toString());
    // At (300, 300) the closest label still scores 100 * 100 + 200 * 200 = 50000, so nothing is in
    // range and update returns false.
    assertFalse(selector.update(300, 300, camera, overlays));
  }

  @Test
  public void penaltyAndANewTouchPlaceChangeThePick() {
    Overlay penalized = new Overlay(1, new Label("penalized", 100, 100, 1));
    Overlay plain = new Overlay(0, new Label("plain", 105, 100, 1));
    LabelSelector selector = new LabelSelector();
    List<ClickableOverlay> overlays = Arrays.<ClickableOverlay>asList(penalized, plain);
    // The penalty adds (5 * density)^2 = 25 to penalized's 1, more than plain's 16.
    assertTrue(selector.update(101, 100, camera, overlays));
    assertEquals("[plain]", plain.picked.toString());
    // A touch farther than 30 px from the last one collects afresh, dropping the selected flags.
    assertTrue(selector.update(132, 100, camera, overlays));
    // The tap at 132 picked plain again: plain scores 27 * 27 = 729 there and penalized 32 * 32 =
    // 1024 plus its penalty.
    assertTrue(selector.update(101, 100, camera, overlays));
    assertEquals("[plain, plain, plain]", plain.picked.toString());
  }
}
