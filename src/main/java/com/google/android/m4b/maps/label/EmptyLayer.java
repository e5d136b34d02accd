/*
 * A LayerRenderer that holds and draws nothing. Every setter, draw, bind and clear method does
 * nothing, and every query returns a fixed constant. It stands in wherever a layer object is
 * needed but there is no content.
 */
package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.overlay.SortedFeatures;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.util.TimeSource;

import java.util.Collection;

/**
 * A layer without any features.
 */
public final class EmptyLayer implements LayerRenderer {

  /**
   * A single zero-valued projection is created per instance and returned on every getViewport
   * call.
   */
  private final Projection viewport = new Projection(0, 0, 0);

  @Override
  public Projection getViewport() {
    return viewport;
  }

  @Override
  public int getTileIndex(CameraState cameraState, TileOptions style) {
    // Always returns tile index 0, whatever the camera or style.
    return 0;
  }

  @Override
  public void setScale(float scale) {}

  @Override
  public void setFeatures(int dtp, Collection tileSet) {}

  @Override
  public void setTime(long now) {}

  @Override
  public void draw(MapView v, CameraState cameraState, ViewState viewState) {}

  @Override
  public void setLabelSource(LabelGroup labelSource) {}

  @Override
  public void setCopyrights(Collection<String> copyrights) {}

  @Override
  public boolean isReady() {
    // Reports itself not ready, not accepted for any time source and holding no features.
    return false;
  }

  @Override
  public boolean accepts(TimeSource timeSource) {
    return false;
  }

  @Override
  public boolean hasFeature(SortedFeatures features) {
    return false;
  }

  @Override
  public void bind(MapView v) {}

  @Override
  public void drawLabels(MapView v, CameraState state, ViewState viewState) {}

  @Override
  public int getPriority() {
    return 0;
  }

  @Override
  public boolean isVisible(TimeSource timeSource) {
    // Never visible, for any time source.
    return false;
  }

  @Override
  public void unbind(MapView v) {}

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public void clear() {
    // No-op.
  }

  @Override
  public int getCount() {
    // Returns -1 rather than a real count. Callers that sum counts must handle the negative value.
    return -1;
  }

  @Override
  public int getLimit() {
    // Limit and priority are both 0.
    return 0;
  }
}
