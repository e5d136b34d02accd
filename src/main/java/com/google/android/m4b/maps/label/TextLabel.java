package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.objects.MapObject;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.MapFeature;
import com.google.android.m4b.maps.shapes.Position;
import com.google.android.m4b.maps.tile.TileInfo;

/**
 * A text label at a point of the map, with an optional icon under it and a badge. Its box on the
 * screen (minX to maxX, minY to maxY, in pixels around its projected anchor) is set by
 * {@link #layout}: centred on the anchor, or centred above it when there is an icon.
 */
public abstract class TextLabel {

  /**
   * Where the text sits relative to its anchor.
   */
  public enum Alignment {
    CENTER,
    ABOVE_CENTER
  }

  /**
   * How the label is placed.
   */
  public static final class Placement {
    public final Alignment alignment;

    Placement(Alignment alignment) {
      this.alignment = alignment;
    }
  }

  /**
   * A line of the label's text.
   */
  public static final class Field {
  }

  protected final Position anchor;
  protected final LabelIcon icon;
  protected final LabelIcon badge;
  protected final Placement placement;
  protected float minX;
  protected float maxX;
  protected float minY;
  protected float maxY;

  private final String text;
  private final float width;
  private final float height;

  /**
   * @param text the text shown
   * @param anchorPos the point the label is anchored at
   * @param w the width of the text in pixels
   * @param h the height of the text in pixels
   * @param posit the icon under the text, or null
   * @param negat the badge, or null
   */
  protected TextLabel(MapFeature feature, LabelGroup group, String text, Position anchorPos,
      Position salientPos, float w, float h, boolean flip, boolean axisX, LabelIcon posit,
      LabelIcon negat, Field[] fields, boolean fade) {
    this.text = text;
    this.anchor = anchorPos;
    this.width = w;
    this.height = h;
    this.icon = posit;
    this.badge = negat;
    // The icon is non-null whenever the alignment is ABOVE_CENTER, which layout relies on.
    this.placement = new Placement(posit != null ? Alignment.ABOVE_CENTER : Alignment.CENTER);
  }

  public abstract void onSelected();

  public abstract void onDeselected();

  public abstract d getAnchorPoint();

  public abstract boolean isOnScreen(CameraState cameraState);

  public abstract d getLabelBounds();

  public abstract String getLabelText();

  public abstract int distanceSquared(float x, float y, CameraState cameraState);

  public abstract MapObject getMapObject();

  public abstract boolean isFixed();

  public abstract float getRotation();

  /**
   * Sets the label's box around its anchor; returns whether the label is on screen.
   */
  public boolean layout(CameraState cameraState, MapView mapView) {
    // Centred horizontally: a width of 40 gives -20 to 20.
    minX = -width / 2;
    maxX = width / 2;
    if (placement.alignment == Alignment.ABOVE_CENTER) {
      // The text sits on top of the icon.
      maxY = -icon.getHeight();
      // Negative y is above the anchor. An icon of 20 and text of 12 give y from -32 to -20.
      minY = maxY - height;
    } else {
      minY = -height / 2;
      maxY = height / 2;
    }
    return isOnScreen(cameraState);
  }

  /** The label's score for a touch: its squared distance in pixels. */
  public int computeScore(float x, float y, CameraState camera) {
    // Lower scores are nearer the touch point.
    return distanceSquared(x, y, camera);
  }

  public float getWeight() {
    return 1.0f;
  }

  public d getPosition() {
    return anchor.getPoint();
  }

  public TileInfo getTileInfo() {
    return null;
  }

  public boolean isInView(CameraState camera) {
    return isOnScreen(camera);
  }

  /** The label's text, which a bubble for it shows. */
  public Object getContent() {
    // The same string that was passed to the constructor.
    return text;
  }

  public void acquire() {
  }

  public void release() {
  }
}
