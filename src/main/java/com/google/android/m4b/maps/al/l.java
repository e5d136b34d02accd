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

/**
 * Polygon overlay whose outline and holes come from the model; hit tests accept points inside the
 * outline but outside every hole.
 */
public class l implements j, com.google.android.m4b.maps.bz.u.a_2 {
  private static final String a = "l";
  private final k i;
  private final com.google.android.m4b.maps.bz.u b_3;

  private final List<com.google.android.maps.model.LatLng> j =
      new ArrayList<com.google.android.maps.model.LatLng>();
  private final List<List<com.google.android.maps.model.LatLng>> k_3 =
      new ArrayList<List<com.google.android.maps.model.LatLng>>();
  private Polyline c;
  private List<Polyline> d_3;
  private float f;
  private ShadowOverlay e;
  private MapView g;
  private RenderListener h;

  public l(k overlayManager, com.google.android.m4b.maps.bz.u polyModel) {
    this.i = Preconditions.checkNotNull(
        overlayManager, "OverlayManager cannot be null.");
    this.b_3 = Preconditions.checkNotNull(
        polyModel, "PolyModel cannot be null.");
    // All flag bits set, so the geometry and renderer e exist before any other method runs.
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
      // Bits 1 and 2 rebuild the outline, the holes and a fresh renderer; the new renderer is
      // given the last viewport and projection if both are known.
      if ((changeFlags & 3) != 0) {
        // Update geometry.
        b_3.a(j);
        c = a(j);

        // Update hole geometry.
        d_3 = new ArrayList<Polyline>();
        b_3.b(k_3);
        for (List<com.google.android.maps.model.LatLng> holePoints : k_3) {
          d_3.add(a(holePoints));
        }

        // Update renderer.
        e = new ShadowOverlay(
            c,
            d_3,
            (int) b_3.c(),
            b.a(b_3.d()),
            b.a(b_3.e()),
            b_3.f(),
            true);
        if (g != null && h != null) {
          e.setListener(g, h);
        }
      }

      // These flags update the existing renderer in place and rely on the constructor having
      // created it.
      if ((changeFlags & 0x10) != 0) {
        e.setColor(
            b.a(b_3.e()));
      }

      if ((changeFlags & 8) != 0) {
        e.setStrokeHeight(
            b.a(b_3.d()));
      }

      if ((changeFlags & 4) != 0) {
        e
        .setStrokeWidth((int) b_3.c());
      }
    }

    // Updated under the manager's lock because c() re-sorts the manager's shared list by g().
    if ((changeFlags & 0x40) != 0) {
      synchronized (i) {
        f = b_3.h();
        i.c();
      }
    }

    // A redraw is requested after every change, even when no flag matched.
    i.b();
  }

  @Override
  public final void a() {
    // The manager's lock is taken because removal edits its set and list.
    synchronized (i) {
      i.a(this);
    }
    i.b();
  }

  private static Polyline a(
      List<com.google.android.maps.model.LatLng> points) {
    Polyline.Builder polyBuilder =
        new Polyline.Builder();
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
    this.g = viewport;
    this.h = projection;
    e.setListener(viewport, projection);
  }

  @Override
  public final synchronized void a(CameraState camera,
      MapView viewport) {
    if (b_3 == null || !b_3.g()) {
      return;
    }

    e.prepare(camera, viewport);
  }

  @Override
  public final synchronized void a(MapView viewport,
      CameraState camera, ViewState drawState) {
    if (b_3 == null || !b_3.g()) {
      return;
    }

    e.drawLayer(viewport, camera, drawState);
  }

  @Override
  public final boolean a(
      float clickX, float clickY, com.google.android.m4b.maps.av.c clickPt,
      CameraState camera) {
    // Clicks are ignored while the model's i() is false.
    if (!b_3.i()) {
      return false;
    }

    Polyline outline;
    List<Polyline> holes;
    synchronized (this) {
      outline = c;
      holes = d_3;
    }

    boolean isInside;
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

    // A miss inside the area still counts when the hit box around the click meets the outline.
    if (isInside
        || outline.anySegmentMatches(k.a(
            clickX, clickY, camera))) {
      b_3.j();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final synchronized boolean d() {
    // With the model absent or its g() false nothing is drawn, so the overlay counts as done.
    return b_3 == null
        || !b_3.g()
        || e.isComplete();
  }

  @Override
  public final String f() {
    return b_3.b();
  }

  @Override
  public final float g() {
    return f;
  }
}
