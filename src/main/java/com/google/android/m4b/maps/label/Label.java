package com.google.android.m4b.maps.label;

import android.graphics.Color;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.LabelExtent;
import com.google.android.m4b.maps.shapes.Metadata;
import com.google.android.m4b.maps.shapes.TileFeature;
import com.google.android.m4b.maps.shapes.VisibleRegion;

/**
 * A label of a map feature, placed by the label layout and drawn over the tiles.
 */
public abstract class Label {
  /** 1.0 in 16.16 fixed point, the alpha of a fully shown label. */
  private static final int OPAQUE = 0x10000;

  /** The feature that is labelled. */
  protected final TileFeature feature;
  /** The group the label belongs to. */
  protected final LabelGroup group;
  /** The style of the label; may be null. */
  protected final Metadata metadata;
  /** The base priority: the feature's rank. */
  protected final int priority;
  /** Whether the label fades in once laid out: labels not drawn with their tile do. */
  protected final boolean fades;
  /** Whether the label is drawn with its tile, and so is kept while the zoom changes. */
  protected final boolean tiled;
  /** The alpha of the label, in 16.16 fixed point. */
  protected int alpha = OPAQUE;

  /**
   * A negative value means the label follows the zoom; see isScalable.
   */
  private final float forceScale;

  /**
   * @param forceScale the scale the label is drawn at, or a negative value to follow the zoom
   * @param forceLengthScale the scale of the label's length, or a negative value
   * @param rank the feature's rank, the label's base priority
   * @param mirror whether the label may be drawn mirrored
   * @param tiled whether the label is drawn with its tile
   */
  protected Label(TileFeature feature, LabelGroup group, Metadata metadata, float forceScale,
      float forceLengthScale, int rank, boolean mirror, boolean tiled) {
    this.feature = feature;
    this.group = group;
    this.metadata = metadata;
    this.forceScale = forceScale;
    this.priority = rank;
    this.tiled = tiled;
    // fades is always the opposite of tiled, so exactly one of them holds.
    this.fades = !tiled;
  }

  /** Returns the length of the label in world units. */
  public abstract float getLength();

  /** Returns the key of the label's texture in the glyph cache. */
  public abstract String getCacheKey();

  /** Tries the label's next placement; returns false when none is left. */
  public abstract boolean relayout(CameraState camera, MapView view);

  /** Returns the area the label covers, for the overlap tests of the layout. */
  public abstract LabelExtent getOutline();

  /** Returns whether the label is shown with this camera; sets its alpha. */
  public abstract boolean isVisibleAt(CameraState camera, MapView view);

  /** Returns whether the label lies inside the region. */
  public abstract boolean isInside(VisibleRegion region);

  public abstract void draw(MapView view, CameraState camera, ViewState state);

  /** Takes the GL resources of the label. */
  public void bind(MapView view) {
  }

  /** Gives back the GL resources of the label. */
  public void unbind(MapView view) {
  }

  /**
   * Whether the label is drawn by the overlay of important labels rather than the other one; no
   * label is unless its kind says so.
   */
  public boolean isImportant() {
    // Kinds that belong to the important overlay override this.
    return false;
  }

  /** Higher priorities are placed first. */
  public int getPriority() {
    return priority;
  }

  /** Whether the label follows the zoom, rather than being drawn at a forced scale. */
  protected final boolean isScalable() {
    // Zero counts as a forced scale; only negative values follow the zoom.
    return forceScale < 0;
  }

  /**
   * Returns the alpha for the ratio of the current zoom scale to the one the label was laid out
   * at: opaque from 0.9 to 1.25, falling linearly to 0 at 0.25 and at 2.
   */
  protected final int alphaForZoomRatio(float ratio) {
    float alpha;
    // Linear from 0 at 0.25 up to 1 at 0.9; a ratio of 0.575 gives 0.5, which is 0x8000.
    if (ratio < 0.9f) {
      alpha = (ratio - 0.25f) / (0.9f - 0.25f);
    } else if (ratio > 1.25f) {
      alpha = (2.0f - ratio) / (2.0f - 1.25f);
    } else {
      alpha = 1.0f;
    }
    // The clamp gives 0 below 0.25 and above 2; the cast truncates toward zero.
    return (int) (Math.max(0.0f, Math.min(1.0f, alpha)) * OPAQUE);
  }

  /**
   * Returns the color of the text: black by day and white at night.
   */
  protected final int getTextColor(Metadata style, TileOptions mode) {
    return mode == TileOptions.NIGHT ? Color.WHITE : Color.BLACK;
  }

  /**
   * Returns the color of the halo around the text: white by day and black at night.
   */
  protected static int getHaloColor(Metadata style, TileOptions mode) {
    return mode == TileOptions.NIGHT ? Color.BLACK : Color.WHITE;
  }
}
