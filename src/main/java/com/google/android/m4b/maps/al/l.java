/*
 * Renders a filled polygon with holes for one model u and hit-tests taps against it. a(int) reads
 * the model by flag bits: bits 1 or 2 rebuild the outline, the holes and a new ShadowOverlay,
 * while other bits adjust color, stroke or z index. The manager k calls the listener, prepare,
 * draw and tap methods, and this class calls back into k to re-sort on a z-index change, to remove
 * itself and to call k.b() after each change. Geometry fields are replaced under this object's
 * lock, and the tap path copies them under that lock before testing.
 */
package com.google.android.m4b.maps.al;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.common.Preconditions;
import com.google.android.m4b.maps.overlay.RenderListener;
import com.google.android.m4b.maps.overlay.ShadowOverlay;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Polyline;

import java.util.ArrayList;
import java.util.List;

public class l implements j, com.google.android.m4b.maps.bz.u.a_2 {
  private static final String TAG = "l";
  private final k overlayManager;
  private final com.google.android.m4b.maps.bz.u polyModel;

  /**
   * Buffers handed to polyModel.a and polyModel.b on each rebuild; the Polyline fields are then
   * built from them.
   */
  private final List<com.google.android.maps.model.LatLng> outlinePoints =
      new ArrayList<com.google.android.maps.model.LatLng>();
  private final List<List<com.google.android.maps.model.LatLng>> holePointLists =
      new ArrayList<List<com.google.android.maps.model.LatLng>>();
  private Polyline outlinePolygon;
  private List<Polyline> holePolygons;
  /**
   * Read by k's comparator; written only while the manager's lock is held.
   */
  private float zIndex;
  private ShadowOverlay renderer;
  /**
   * Last pair from a(MapView, RenderListener), kept so that a renderer rebuilt in a(int) can get
   * the same listener.
   */
  private MapView lastViewport;
  private RenderListener lastRenderListener;

  public l(k overlayManager, com.google.android.m4b.maps.bz.u polyModel) {
    this.overlayManager = Preconditions.checkNotNull(
        overlayManager, "OverlayManager cannot be null.");
    this.polyModel = Preconditions.checkNotNull(
        polyModel, "PolyModel cannot be null.");
    // All flag bits set, so the geometry and renderer exist before any other method runs.
    this.a(-1);
  }

  @Override
  public final void a(boolean enabled) {}

  @Override
  public final void b() {}

  @Override
  public final void b(int level) {}

  @Override
  public final void c() {}

  @Override
  public final void e() {}

  @Override
  public final void a(int changeFlags) {
    synchronized (this) {
      // Either low bit rebuilds all geometry and replaces the renderer, so the color and stroke
      // blocks below then act on the new renderer.
      if ((changeFlags & 3) != 0) {
        // Update geometry.
        polyModel.a(outlinePoints);
        outlinePolygon = a(outlinePoints);

        // Update hole geometry.
        holePolygons = new ArrayList<Polyline>();
        polyModel.b(holePointLists);
        for (List<com.google.android.maps.model.LatLng> holePoints : holePointLists) {
          holePolygons.add(a(holePoints));
        }

        // Update renderer.
        renderer = new ShadowOverlay(
            outlinePolygon,
            holePolygons,
            (int) polyModel.c(),
            b.a(polyModel.d()),
            b.a(polyModel.e()),
            polyModel.f(),
            true);
        // A fresh renderer has no listener; if a pair was set earlier it is handed over here,
        // otherwise a(MapView, RenderListener) supplies it later.
        if (lastViewport != null && lastRenderListener != null) {
          renderer.setListener(lastViewport, lastRenderListener);
        }
      }

      // Bit 0x10 resets color from e(), bit 8 stroke height from d() and bit 4 stroke width from
      // c(); the constructor's a(-1) has already created renderer.
      if ((changeFlags & 0x10) != 0) {
        renderer.setColor(
            b.a(polyModel.e()));
      }

      if ((changeFlags & 8) != 0) {
        renderer.setStrokeHeight(
            b.a(polyModel.d()));
      }

      if ((changeFlags & 4) != 0) {
        renderer
        .setStrokeWidth((int) polyModel.c());
      }
    }

    // Runs after this object's lock is released, so this method never holds both locks at once;
    // k.c() then re-sorts using the new zIndex.
    if ((changeFlags & 0x40) != 0) {
      synchronized (overlayManager) {
        zIndex = polyModel.h();
        overlayManager.c();
      }
    }

    overlayManager.b();
  }

  @Override
  public final void a() {
    // Removes this child under the manager's lock, then calls k.b() outside it.
    synchronized (overlayManager) {
      overlayManager.a(this);
    }
    overlayManager.b();
  }

  private static Polyline a(
      List<com.google.android.maps.model.LatLng> points) {
    Polyline.Builder polyBuilder =
        new Polyline.Builder();
    // Each LatLng becomes a map point, and all points form one ring.
    for (com.google.android.maps.model.LatLng point : points) {
      polyBuilder.add(new com.google.android.m4b.maps.av.c(point));
    }
    Polyline polygon = polyBuilder.build();
    // The ring is reversed when the check on its shifted copy fails.
    if (!polygon.wrapLongitude(polygon.getEncodedAngle()).isClockwise()) {
      polygon = polygon.reverse();
    }
    return polygon;
  }

  @Override
  public final synchronized void a(
      MapView viewport,
      RenderListener projection) {
    this.lastViewport = viewport;
    this.lastRenderListener = projection;
    renderer.setListener(viewport, projection);
  }

  @Override
  public final synchronized void a(CameraState camera,
      MapView viewport) {
    // A false g() skips prepare and draw, and d() then reports complete.
    if (polyModel == null || !polyModel.g()) {
      return;
    }

    renderer.prepare(camera, viewport);
  }

  @Override
  public final synchronized void a(MapView viewport,
      CameraState camera, ViewState drawState) {
    if (polyModel == null || !polyModel.g()) {
      return;
    }

    renderer.drawLayer(viewport, camera, drawState);
  }

  @Override
  public final boolean a(
      float clickX, float clickY, com.google.android.m4b.maps.av.c clickPt,
      CameraState camera) {
    // When i() is false, the polygon ignores taps entirely.
    if (!polyModel.i()) {
      return false;
    }

    Polyline outline;
    List<Polyline> holes;
    // Both references are copied under the lock so that a rebuild in a(int) cannot swap them
    // during the test.
    synchronized (this) {
      outline = outlinePolygon;
      holes = holePolygons;
    }

    boolean isInside;
    // A tap counts as inside when the outline contains it and no hole does; a tap inside the
    // outline but within a hole gives false.
    if (outline.containsPoint(clickPt)) {
      isInside = true;
      for (Polyline hole : holes) {
        if (hole.containsPoint(clickPt)) {
          isInside = false;
          break;
        }
      }
    } else {
      isInside = false;
    }

    // When not inside, only the outline's segments are tested against the box from k.a, so a tap
    // near a hole's edge counts only through the inside test.
    if (isInside
        || outline.anySegmentMatches(k.a(
            clickX, clickY, camera))) {
      // polyModel.j() runs on every hit before true goes back to k, which then stops asking other
      // children.
      polyModel.j();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final synchronized boolean d() {
    return polyModel == null
        || !polyModel.g()
        || renderer.isComplete();
  }

  @Override
  public final String f() {
    // Key used by k's comparator to break ties in g().
    return polyModel.b();
  }

  @Override
  public final float g() {
    return zIndex;
  }
}
