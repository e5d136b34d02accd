package com.google.android.m4b.maps.bk;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;

/**
 * Stand-in for the renderer's drawer of pass 15; it draws nothing.
 */
public final class r {

  public static final r a = new r();

  private r() {}

  public static void a(MapView view, ViewState options) {}

  public void a(MapView view, CameraState state, ViewState options) {}
}
