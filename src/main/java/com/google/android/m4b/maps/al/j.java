package com.google.android.m4b.maps.al;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.RenderListener;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;

/**
 * A shape kept by the overlay manager {@link k}, which passes the map's lifecycle, draw and
 * hit-test calls on to it in the order of {@link #g()}. The lifecycle hooks do nothing unless a
 * shape needs them.
 */
interface j {

  /** Removes the shape from its manager. */
  void a();

  /**
   * Lifecycle hooks default to doing nothing, so a shape overrides only the ones it needs.
   */
  default void a(boolean enabled) {}

  /** Applies the model changes named by the flag bits. */
  void a(int changeFlags);

  default void b() {}

  default void b(int level) {}

  default void c() {}

  /** Whether the shape has nothing left to prepare. */
  boolean d();

  /** Told once the shape has left its manager. */
  default void e() {}

  /** The model's id, which breaks ties in the draw order. */
  String f();

  /** The draw order: higher values are drawn later. */
  float g();

  default void a(MapView viewport, RenderListener projection) {}

  void a(CameraState camera, MapView viewport);

  /**
   * The draw call; the manager orders shapes by g() and breaks ties with f().
   */
  void a(MapView viewport, CameraState camera, ViewState drawState);

  /** Whether the shape takes a click at the screen point and its map point. */
  boolean a(float clickX, float clickY, com.google.android.m4b.maps.av.c clickPt,
      CameraState camera);
}
