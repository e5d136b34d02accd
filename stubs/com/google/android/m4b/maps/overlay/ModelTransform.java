package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.render.MapView;

/**
 * Stand-in for the renderer's model-view setup at a point of the map, as {@link Transforms}.
 */
public final class ModelTransform {

  private ModelTransform() {
  }

  public static void applyAtPoint(MapView view, CameraState camera, d point, int scale) {
    Transforms.applyTransform(view, camera, point, scale);
  }

  public static void applyAtMapPoint(MapView view, CameraState camera, c point, int scale) {
    Transforms.applyTransform(view, camera, new d(point, 0), scale);
  }
}
