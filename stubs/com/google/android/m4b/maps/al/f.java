package com.google.android.m4b.maps.al;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.streetview.v;

/**
 * Stand-in for the renderer's drawing of a {@link v} model, as the overlay manager's entry for it:
 * it keeps the model's place in the draw order and leaves the map on removal, but draws nothing
 * and takes no taps.
 */
class f implements j, v.a_2 {
  private final k a;
  private final String b;
  private final float c;

  f(k overlayManager, v info) {
    this(overlayManager, info.b(), info.h());
  }

  f(k overlayManager, String id, float zIndex) {
    this.a = overlayManager;
    this.b = id;
    this.c = zIndex;
  }

  @Override
  public final void a() {
    synchronized (a) {
      a.a(this);
    }
    a.b();
  }

  @Override
  public final void a(int changeFlags) {}

  @Override
  public final boolean d() {
    return true;
  }

  @Override
  public final String f() {
    return b;
  }

  @Override
  public final float g() {
    return c;
  }

  @Override
  public final void a(CameraState camera, MapView viewport) {}

  @Override
  public final void a(MapView viewport, CameraState camera, ViewState drawState) {}

  @Override
  public final boolean a(float clickX, float clickY, com.google.android.m4b.maps.av.c clickPt,
      CameraState camera) {
    return false;
  }
}
