package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;

/**
 * A drawable layer that holds GPU resources.
 */
public interface Layer {

  /**
   * Draw this layer.
   */
  void draw(MapView mapView, CameraState camera, ViewState viewState);

  /**
   * Called to bind any required GPU resources.
   */
  void bind(MapView mapView);

  /**
   * Called to unbind any required GPU resources.
   */
  void unbind(MapView mapView);
}
