/*
 * A text label tied to a selectable map feature. It records selection through onSelected and
 * onDeselected, and answers visibility and hit-distance queries from the anchor's screen
 * projection. Before each layout it projects a bubble anchor into labelBounds, offset by half the
 * icon height plus the badge height when the text sits above centre, and then defers to the base
 * layout.
 */
package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.objects.MapObject;
import com.google.android.m4b.maps.overlay.BubbleOverlay;
import com.google.android.m4b.maps.overlay.MapPolicy;
import com.google.android.m4b.maps.shapes.MapFeature;
import com.google.android.m4b.maps.shapes.Position;
import com.google.android.m4b.maps.render.MapView;

/**
 * Specialization of {@link com.google.android.m4b.maps.label.TextLabel} for labels
 * anchored to a feature that can be selected.
 */
public final class LabelMarker extends TextLabel implements MapPolicy {

  private final MapFeature label;

  /* Projected bubble anchor, computed in {@link #layout(CameraState, MapView)}. */
  private final d labelBounds;

  /**
   * True if this marker has been selected.
   */
  private boolean selected;

  LabelMarker(MapFeature label, LabelGroup labels, String text, Position anchorPos,
      Position salientPos, float w, float h,
      boolean flip, boolean axisX, LabelIcon posit, LabelIcon negat,
      TextLabel.Field[] fields, boolean fade) {
    super(label, labels, text, anchorPos, null, w, h, flip, axisX, posit, negat,
        fields, fade);
    this.label = label;
    // Allocated once and rewritten in place by every layout call; getLabelBounds hands out this
    // same object, so callers see it change.
    this.labelBounds = new d();
  }

  public MapFeature getLabel() {
    return label;
  }

  @Override
  public void onSelected() {
    selected = true;
  }

  @Override
  public void onDeselected() {
    selected = false;
  }

  @Override
  public d getAnchorPoint() {
    return anchor.getPoint();
  }

  @Override
  public boolean isOnScreen(CameraState cameraState) {
    int[] projectedPoint = cameraState.toScreen(anchor.getPoint());

    // Keep only if part of the label is on screen.
    float x = projectedPoint[0], y = projectedPoint[1];
    // minX..maxX and minY..maxY are offsets from the projected anchor, so the label counts as
    // visible when its box overlaps the screen rectangle; e.g. width 100, x 110, minX -20 gives 90
    // < 100, so it is kept if the other edges also pass.
    return minX + x < cameraState.getWidth() && x + maxX >= 0.0f
        && minY + y < cameraState.getHeight() && y + maxY >= 0.0f;
  }

  @Override
  public d getLabelBounds() {
    return labelBounds;
  }

  @Override
  public String getLabelText() {
    return label.getDescription();
  }

  @Override
  public int distanceSquared(float x, float y, CameraState cameraState) {
    int[] projectedPoint = cameraState.toScreen(anchor.getPoint());
    float dx = x - (projectedPoint[0]);
    float dy = y - (projectedPoint[1]);
    // Squared pixel distance, truncated to int, so no square root is needed; e.g. dx 3 and dy 4
    // give 25.
    return (int) (dx * dx + dy * dy);
  }

  @Override
  public MapObject getMapObject() {
    return null;
  }

  @Override
  public boolean isFixed() {
    return true;
  }

  @Override
  public boolean layout(CameraState cameraState, MapView mapView) {
    // Compute the projected anchor with the icon offset.
    d coord = anchor.getPoint();
    // E.g. icon height 20 gives 10; a badge of height 8 with ABOVE_CENTER raises this to 18. The
    // cast below drops any fraction.
    float iconHeightFudge = icon.getHeight() / 2.0f;
    if (badge != null && placement.alignment == TextLabel.Alignment.ABOVE_CENTER) {
      iconHeightFudge += badge.getHeight();
    }

    BubbleOverlay.projectPoint(cameraState, coord, 0, (int) iconHeightFudge, labelBounds);
    return super.layout(cameraState, mapView);
  }

  @Override
  public float getRotation() {
    return 0.0f;
  }
}
