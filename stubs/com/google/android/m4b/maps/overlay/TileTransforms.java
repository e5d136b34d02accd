package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.render.MapView;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the renderer's model-view setup of a tile: a translation to the tile origin,
 * relative to the camera target, kept in a float[4] (x, y, z, scale) between frames.
 */
public final class TileTransforms {

  private TileTransforms() {
  }

  public static void apply(MapView view, CameraState camera, c origin, int level) {
    ModelTransform.applyAtMapPoint(view, camera, origin, 1);
  }

  public static void compute(MapView view, CameraState camera, c origin, int level,
      float[] transform) {
    c target = camera.getTarget();
    transform[0] = origin.a() - target.a();
    transform[1] = origin.b() - target.b();
    transform[2] = 0;
    transform[3] = level;
  }

  public static void load(GL10 gl, float[] transform) {
    gl.glTranslatef(transform[0], transform[1], transform[2]);
  }
}
