package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.render.MapView;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the renderer's model-view setup for an overlay. It moves the GL origin to the
 * point, relative to the camera target and divided by the scale, and turns by the camera; the
 * real renderer's matrices are not reproduced.
 */
public final class Transforms {

  private Transforms() {
  }

  public static void applyTransform(MapView view, CameraState camera, d point, float scale) {
    c target = camera.getTarget();
    view.getGL().glTranslatef((point.a() - target.a()) / scale,
        (point.b() - target.b()) / scale, point.c() / scale);
  }

  public static void applyCamera(GL10 gl, CameraState camera) {
    gl.glRotatef(-camera.getBearing(), 0, 0, 1);
    gl.glRotatef(camera.getTilt(), 1, 0, 0);
  }
}
