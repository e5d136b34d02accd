/*
 * Keeps a set of child overlays, creates them for the three kinds of model it is handed, and
 * drives them as a single map overlay. Each child added through b(j) goes into both the membership
 * set d and the list e. The list e is re-sorted by g() and then key whenever a child is added or
 * reports a z-index change. Lifecycle, prepare, draw, tap and completeness calls from the map fan
 * out over e in that order while this object's lock is held, so every pass sees the same order.
 * After each change the host's b() is called.
 */
package com.google.android.m4b.maps.al;

import com.google.android.m4b.maps.au.ai;
import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.Overlay;
import com.google.android.m4b.maps.overlay.OverlayEvent;
import com.google.android.m4b.maps.overlay.RenderListener;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.ay;
import com.google.android.m4b.maps.streetview.br;
import com.google.android.m4b.maps.streetview.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class k extends Overlay
  implements t.a_2, com.google.android.m4b.maps.bz.s {
  private static final OverlayEvent a =
      OverlayEvent.DESATURATE;

  /**
   * Sorts ascending by g(), so a child whose g() is 0 comes before one whose g() is 2 and is
   * therefore drawn first in drawLayer.
   */
  private static final Comparator<j> b =
      new Comparator<j>() {
    @Override
    public final int compare(j overlay1, j overlay2) {
      int cmp = Float.compare(overlay1.g(), overlay2.g());
      if (cmp != 0) {
        return cmp;
      }
      // Ties are broken by comparing the string keys.
      return overlay1.f().compareTo(overlay2.f());
    }
  };

  private final t c;
  private final ScheduledExecutorService f;
  /**
   * Membership set that a(j) checks, so removing a child twice does nothing the second time; adds
   * and removes touch d and e together under the lock.
   */
  private final Set<j> d = new HashSet<j>();
  /**
   * Children in comparator order; every loop below walks this list, and c() re-sorts it.
   */
  private final List<j> e = new ArrayList<j>();
  /**
   * Last listener and viewport from setListener; h stays null until then, and b(j) checks that
   * before passing the pair to a new child.
   */
  private RenderListener g;
  private MapView h;
  private final MapConfig i;

  public k(t host, ScheduledExecutorService executor,
      MapConfig resourceCache) {
    this.c = host;
    this.f = executor;
    // Registers with the host as a t.a_2 during construction, before the cache field i is
    // assigned.
    this.c.a((t.a_2) this);
    this.i = resourceCache;
  }

  @Override
  public final synchronized void setListener(MapView viewport,
      RenderListener projection) {
    this.h = viewport;
    this.g = projection;
    // Children already present get the new pair here, and children added later get it in b(j).
    for (j overlay : e) {
      overlay.a(h, g);
    }
  }

  @Override
  public final synchronized void onGlDestroy(MapView viewport) {
    for (j overlay : e) {
      overlay.b();
    }
  }

  @Override
  public final synchronized void a(boolean enabled) {
    for (j overlay : e) {
      overlay.a(enabled);
    }
  }

  @Override
  public final synchronized void j_() {
    for (j overlay : e) {
      overlay.c();
    }
  }

  @Override
  public final synchronized void a(int level) {
    for (j overlay : e) {
      overlay.b(level);
    }
  }

  /**
   * Forwards to the host's b(); the add path, re-sorts and the children call it after every
   * change.
   */
  final void b() {
    c.b();
  }

  @Override
  public final br.a_2 a(br info) {
    // Builds the child through r.a with the host's resources, the executor and the cache, then
    // registers it before returning it.
    r overlay =
        r.a(info, c.getResources(), this, f, i);
    b(overlay);
    return overlay;
  }

  @Override
  public final v.a_2 a(v info) {
    f overlay = new f(this, info);
    b(overlay);
    return overlay;
  }

  @Override
  public final com.google.android.m4b.maps.bz.u.a_2 a(
      com.google.android.m4b.maps.bz.u info, boolean isPolygon) {
    j overlay;
    // True gives the polygon child l and false the polyline child m; both implement u.a_2, so the
    // cast on return holds.
    if (isPolygon) {
      overlay = new l(this, info);
    } else {
      overlay = new m(this, info);
    }
    b(overlay);
    return (com.google.android.m4b.maps.bz.u.a_2) overlay;
  }

  private void b(j overlay) {
    synchronized (this) {
      d.add(overlay);
      e.add(overlay);
      // Sorting right after the add puts the new child in order before the next draw or tap walks
      // e.
      c();
      if (h != null) {
        overlay.a(h, g);
      }
    }
    // Called again after leaving the lock, in addition to the call inside c().
    b();
  }

  final synchronized void a(j overlay) {
    if (!d.contains(overlay)) {
      // This overlay has already been removed.
      return;
    }
    // Both collections drop the child before e() is called on it, once per child.
    e.remove(overlay);
    d.remove(overlay);
    overlay.e();
  }

  /**
   * Not synchronized itself; b(j) calls it under this lock, and l and m call it inside
   * synchronized(overlayManager).
   */
  final void c() {
    Collections.sort(e, b);
    b();
  }

  @Override
  public final synchronized boolean prepare(CameraState camera,
      MapView viewport) {
    for (j overlay : e) {
      overlay.a(camera, viewport);
    }
    // Returns true whatever the children do, since their prepare methods return nothing.
    return true;
  }

  @Override
  public final synchronized void drawLayer(MapView viewport,
      CameraState camera, ViewState drawState) {
    // pushState() and popState() are paired around every overlay's draw; keep them balanced.
    for (j overlay : e) {
      viewport.pushState();
      overlay.a(viewport, camera, drawState);
      viewport.popState();
    }
  }

  @Override
  public final OverlayEvent getType() {
    return a;
  }

  @Override
  public final synchronized boolean onSingleTap(float clickX, float clickY,
      com.google.android.m4b.maps.av.c clickPt,
      CameraState camera) {
    // Children are asked in the order given by ai.a(e); the first that returns true takes the tap
    // and the rest are not asked.
    for (j overlay : ai.a(e)) {
      if (overlay.a(clickX, clickY, clickPt, camera)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final synchronized boolean isComplete() {
    // An empty list counts as complete, and one unfinished child makes the whole layer incomplete.
    for (j overlay : e) {
      if (!overlay.d()) {
        return false;
      }
    }

    return true;
  }

  /**
   * Returns the box around the screen point (x, y) that hit tests use,
   * its size scaled by the camera.
   */
  public static ay a(float x, float y,
      CameraState camera) {
    // Example: camera.getScale() of 2 gives dx 30, so the box is 60 wide and 60 tall, centred on (x, y).
    float kHitTestMultiplier = 15.0f;

    // The same dx pads both axes, so the box is square in screen units before it is passed to
    // getHitBox.
    float dx = camera.getScale() * kHitTestMultiplier;
    float minX = x - dx;
    float maxX = x + dx;
    float minY = y - dx;
    float maxY = y + dx;
    return camera.getHitBox(minX, maxX, minY, maxY);
  }
}
