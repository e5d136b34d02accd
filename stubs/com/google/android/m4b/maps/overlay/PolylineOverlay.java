package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Polyline;

/**
 * Stand-in for the renderer's polyline stroke overlay (the outline drawn along a line). It keeps
 * the stroke settings, not the line, and draws nothing; it is always complete.
 */
public final class PolylineOverlay extends Overlay {
  private float strokeWidth;
  private int strokeHeight;
  /** The number of draws asked of it. */
  public int draws;

  public PolylineOverlay(Polyline line, int strokeWidth, int strokeHeight, boolean closed) {
    this.strokeWidth = strokeWidth;
    this.strokeHeight = strokeHeight;
  }

  /** A stroke along the line, in the given width and colour. */
  public PolylineOverlay(Polyline line, float strokeWidth, int color) {
    this.strokeWidth = strokeWidth;
  }

  @Override
  public OverlayEvent getType() {
    return OverlayEvent.UNUSED;
  }

  @Override
  public void drawLayer(MapView mapView, CameraState camera, ViewState state) {
    draws++;
  }

  public void setStrokeWidth(float width) {
    strokeWidth = width;
  }

  public void setStrokeHeight(int height) {
    strokeHeight = height;
  }
}
