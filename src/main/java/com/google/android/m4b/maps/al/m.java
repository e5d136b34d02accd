/*
 * Renders a polyline for one model u as one or more PolylineOverlay pieces and hit-tests taps
 * against them. h() rebuilds everything: the model's points go through a_2 to be cut into pieces
 * wherever consecutive points jump across the x edges at minus and plus 2^29, and each non-empty
 * piece gets its own renderer. Stroke width and the value from d() can be updated on existing
 * renderers without a rebuild. Like l, it calls back into k to re-sort on a z-index change and to
 * remove itself. The piece and renderer lists are read and rebuilt under this object's lock.
 */
package com.google.android.m4b.maps.al;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.common.Preconditions;
import com.google.android.m4b.maps.overlay.RenderListener;
import com.google.android.m4b.maps.overlay.PolylineOverlay;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Polyline;
import com.google.android.m4b.maps.shapes.ay;

import java.util.ArrayList;
import java.util.List;

public final class m implements j, com.google.android.m4b.maps.bz.u.a_2 {
  private final k overlayManager;
  private final com.google.android.m4b.maps.bz.u polyModel;

  private final a_2 converter;

  /**
   * Pieces after splitting; the hit test walks these, not the renderers.
   */
  private final List<Polyline> pieces =
      new ArrayList<Polyline>();
  /**
   * One renderer per non-empty piece, refilled in place by a_2.
   */
  private List<PolylineOverlay> renderers =
      new ArrayList<PolylineOverlay>();
  private final List<com.google.android.maps.model.LatLng> points =
      new ArrayList<com.google.android.maps.model.LatLng>();
  private float zIndex;

  private m(k overlayManager,
      com.google.android.m4b.maps.bz.u polyModel,
      a_2 converter) {
    this.overlayManager = Preconditions.checkNotNull(
        overlayManager, "OverlayManager cannot be null.");
    this.polyModel = Preconditions.checkNotNull(
        polyModel, "PolyModel cannot be null.");
    this.converter = Preconditions.checkNotNull(
        converter, "PolylineConverter cannot be null.");
    // -1 sets every bit, so h() fills points, pieces and renderers before the object is used.
    this.a(-1);
  }

  public m(
      k overlayManager,
      com.google.android.m4b.maps.bz.u polyModel) {
    this(overlayManager,
        polyModel,
        a_2.a);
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
    // Bit 1 rebuilds pieces and renderers; bits 8 and 4 then update whichever renderers exist.
    // Bits 2 and 0x10 have no effect here.
    if ((changeFlags & 1) != 0) {
      h();
    }

    if ((changeFlags & 8) != 0) {
      j();
    }

    if ((changeFlags & 4) != 0) {
      i();
    }

    if ((changeFlags & 0x40) != 0) {
      // The manager's lock guards zIndex because k's comparator reads g() during the sort in c().
      synchronized (overlayManager) {
        zIndex = polyModel.h();
        overlayManager.c();
      }
      overlayManager.b();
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

  /**
   * Rebuilds everything from the model: points, then pieces, then renderers.
   */
  private final synchronized void h() {
    polyModel.a(points);
    a_2.a(points, pieces);
    // c() is used as the width and d() as the color, which a_2 passes through b.a.
    a_2.a(pieces, polyModel.c(),
        polyModel.d(), renderers);
  }

  /**
   * Applies the model's current c() as width to each existing renderer; the pieces stay as they
   * are.
   */
  private final synchronized void i() {
    for (PolylineOverlay renderer : renderers) {
      renderer.setStrokeWidth(polyModel.c());
    }
  }

  /**
   * Writes b.a(d()) to each existing renderer's stroke height, the same conversion h() applies to
   * d() as color.
   */
  private final synchronized void j() {
    for (PolylineOverlay renderer : renderers) {
      renderer.setStrokeHeight(
          b.a(polyModel.d()));
    }
  }

  @Override
  public final synchronized void a(MapView viewport,
      RenderListener projection) {
  }

  @Override
  public final synchronized void a(CameraState camera,
      MapView viewport) {
    // Skips prepare when g() is false; d() reports complete in that case.
    if (polyModel == null || !polyModel.g()) {
      return;
    }

    for (PolylineOverlay renderer : renderers) {
      renderer.prepare(camera, viewport);
    }
  }

  @Override
  public final synchronized void a(MapView viewport,
      CameraState camera, ViewState drawState) {
    if (polyModel == null || !polyModel.g()) {
      return;
    }

    for (PolylineOverlay renderer : renderers) {
      renderer.drawLayer(viewport, camera, drawState);
    }
  }

  @Override
  public final boolean a(float clickX, float clickY,
      com.google.android.m4b.maps.av.c clickPt,
      CameraState camera) {
    if (!polyModel.i()) {
      return false;
    }

    // The box scales with the camera; when bounds.e() is true, the box from bounds.f() is tested
    // too, and a piece hits if either box matches one of its segments.
    ay bounds =
        k.a(clickX, clickY, camera);
    ay wrappedBounds = null;
    boolean testWrappedBounds = bounds.e();
    if (testWrappedBounds) {
      wrappedBounds = bounds.f();
    }
    boolean hit = false;
    // Only the piece scan runs under the lock; polyModel.j() on a hit is called after the lock is
    // released.
    synchronized (this) {
      for (Polyline testPolyline : pieces) {
        if (testPolyline.anySegmentMatches(bounds)
            || testWrappedBounds && testPolyline.anySegmentMatches(wrappedBounds)) {
          hit = true;
          break;
        }
      }
    }
    if (hit) {
      polyModel.j();
    }

    return hit;
  }

  @Override
  public final synchronized boolean d() {
    if (polyModel == null || !polyModel.g()) {
      return true;
    }

    // Complete only when every renderer is, so an empty renderer list counts as complete.
    for (PolylineOverlay renderer : renderers) {
      if (!renderer.isComplete()) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final String f() {
    return polyModel.b();
  }

  @Override
  public final float g() {
    return zIndex;
  }

  /**
   * Static helpers that turn model points into pieces and pieces into renderers; the single
   * instance a is what the public constructor passes in.
   */
  static final class a_2 {

    public static final a_2 a =
        new a_2();

    private a_2() {}

    /**
     * Clears result, then cuts the points into pieces so that no segment spans an x step above
     * 2^29; an empty list still yields one piece built from no points.
     */
    public static void a(List<com.google.android.maps.model.LatLng> points,
        List<Polyline> result) {
      result.clear();
      Polyline.Builder polylineBuilder =
          new Polyline.Builder();
      com.google.android.m4b.maps.av.c lastMapPoint = null;
      for (com.google.android.maps.model.LatLng point : points) {
        com.google.android.m4b.maps.av.c mapPoint =
            new com.google.android.m4b.maps.av.c(point);
        // A step of more than 2^29 in x is treated as crossing the edge: the current piece ends at
        // one edge and the next piece starts at the opposite edge.
        if (lastMapPoint != null
            && Math.abs(mapPoint.a() - lastMapPoint.a()) > 1 << 29) {
          // Split into two polylines and create two segments at the intersection
          // with the international date line boundaries.
          if (mapPoint.a() - lastMapPoint.a() > 1 << 29) {
            // Crossing boundary from 180W side to 180E side.
            // Slope of the segment once it is unwrapped across the edge.
            float slope = ((float) (mapPoint.b() - lastMapPoint.b()))
                / (mapPoint.a() - lastMapPoint.a() - (1 << 30));
            // -1 << 29 is -2^29; the piece ends there and the next one starts at 2^29 - 1, with
            // both y values taken on the unwrapped line through the two points.
            int edge1X = -1 << 29;
            float edge1Y = lastMapPoint.b() + slope * (edge1X - lastMapPoint.a());
            int edge2X = -edge1X - 1;
            float edge2Y = mapPoint.b() + slope * ((1 << 29) - mapPoint.a());
            polylineBuilder.add(new com.google.android.m4b.maps.av.c(edge1X, (int) edge1Y));
            result.add(polylineBuilder.build());
            polylineBuilder = new Polyline.Builder();
            polylineBuilder.add(new com.google.android.m4b.maps.av.c(edge2X, (int) edge2Y));
            polylineBuilder.add(mapPoint);
          } else if (mapPoint.a() - lastMapPoint.a() < -(1 << 29)) {
            // Crossing boundary from 180E side to 180W side.
            float slope = ((float) (lastMapPoint.b() - mapPoint.b()))
                / (lastMapPoint.a() - mapPoint.a() - (1 << 30));
            // Example: from (2^29 - 100, 0) to (-2^29 + 100, 200) the step is below -(2^29), the
            // slope is -200 / -200 = 1, edge1 is (2^29 - 1, 99) and edge2 is (-2^29, 100).
            int edge2X = -1 << 29;
            float edge2Y = mapPoint.b() + slope * (edge2X - mapPoint.a());
            int edge1X = -edge2X - 1;
            float edge1Y = lastMapPoint.b() + slope * (edge1X - lastMapPoint.a());
            polylineBuilder.add(new com.google.android.m4b.maps.av.c(edge1X, (int) edge1Y));
            result.add(polylineBuilder.build());
            polylineBuilder = new Polyline.Builder();
            polylineBuilder.add(new com.google.android.m4b.maps.av.c(edge2X, (int) edge2Y));
            polylineBuilder.add(mapPoint);
          } else {
            // Unreachable, since the outer test already found a step above 2^29 in one direction.
            throw new AssertionError();
          }
        } else {
          polylineBuilder.add(mapPoint);
        }
        lastMapPoint = mapPoint;
      }
      // The piece still being built, including the tail after the last crossing, is always
      // appended.
      result.add(polylineBuilder.build());
    }

    public static void a(List<Polyline> polylines,
        float width, int color,
        List<PolylineOverlay> result) {
      result.clear();
      // Converts the color once through b.a, then gives every non-empty piece a renderer with the
      // same width and color.
      color = b.a(color);
      for (Polyline polyline : polylines) {
        // Pieces whose size() is 0 get no renderer.
        if (polyline.size() > 0) {
          result.add(new PolylineOverlay(polyline, width, color));
        }
      }
    }
  }
}
