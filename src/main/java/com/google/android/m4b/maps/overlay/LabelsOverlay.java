/*
 * Draws a list of labels supplied through setLabels, only on the base level and only when the view
 * mode is not TileOptions.NONE. Each label is drawn inside its own pushed and popped MapView
 * state.
 */
package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.label.Label;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Overlay that draws the labels in debug mode.
 */
public final class LabelsOverlay extends Overlay {
  private List<Label> labels;

  @Override
  public OverlayEvent getType() {
    return OverlayEvent.DEBUG_LABELS;
  }

  public void setLabels(List<Label> labels) {
    this.labels = labels;
  }

  @Override
  public void drawLayer(MapView mapView, CameraState camera, ViewState state) {
    // Returns before touching any GL state when the level is not the base level, the mode is NONE,
    // or there is no label to draw.
    if (state.getLevel() > 0 || state.getMode() == TileOptions.NONE || labels == null
        || labels.isEmpty()) {
      return;
    }
    mapView.prepareDraw();
    mapView.getGL().glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
    mapView.getGL().glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
    synchronized (this) {
      for (Label label : labels) {
        // The push and pop around each label keep one label's state changes from reaching the next
        // label.
        mapView.pushState();
        label.draw(mapView, camera, state);
        mapView.popState();
      }
    }
  }

  @Override
  public boolean prepare(CameraState camera, MapView view) {
    return true;
  }
}
