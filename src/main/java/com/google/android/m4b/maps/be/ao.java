/*
 * Builds a map view and dispatches gestures to overlays. The constructor picks surface
 * configurations, creates RenderDriver n with this view as its callback, and gives c_4 a
 * placeholder 256x256 CameraState and a tile layer from l.a. Touch events pass through d_4 and g_4
 * into the handlers. Each handler asks c_4.g(), the interceptor f_4, overlays from the end of
 * c_4.d(), and finally the listener e_4. Until a MapState is set, the handlers return at once.
 * onFrame notifies the change listener p and then the superclass.
 */
package com.google.android.m4b.maps.be;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.labels.PlacementHandler;
import com.google.android.m4b.maps.overlay.ClickableOverlay;
import com.google.android.m4b.maps.overlay.LabelSelector;
import com.google.android.m4b.maps.overlay.MapPolicy;
import com.google.android.m4b.maps.overlay.MapState;
import com.google.android.m4b.maps.overlay.Overlay;
import com.google.android.m4b.maps.overlay.OverlayEvent;
import com.google.android.m4b.maps.overlay.RenderDriver;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewportPolicy;
import com.google.android.m4b.maps.shapes.RenderParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RenderDriver.RenderCallback and q.b because n and g_4 are both built with this view
 * as an argument; onFrame and onPaintNeeded are among the overrides below.
 */
public class ao
    extends aq implements RenderDriver.RenderCallback, q.b {

  /**
   * Kept across taps; d() gives it the collected ClickableOverlays and calls setDirty(true) on it
   * beforehand, except during a gesture with an unchanged state.
   */
  private final LabelSelector a = new LabelSelector();
  private com.google.android.m4b.maps.bz.aq o_3;
  /**
   * Optional; asked in d() and f() after c_4.g() and before other overlays.
   */
  private ao.a_2 f_4;
  /**
   * Optional; receives taps (b) and touch-ups (a) that nothing accepted.
   */
  private ao.b e_4;
  /**
   * Overlay holding the last accepted long press; s() calls onDeselected on it.
   */
  private Overlay i;
  /**
   * Null until a(MapState); each handler checks it, but r() dereferences it directly.
   */
  private MapState h_4;

  private com.google.android.m4b.maps.be.i c_4;
  private RenderDriver n;

  private com.google.android.m4b.maps.ag.e.b d_4;
  private q g_4;

  private com.google.android.m4b.maps.be.f p;
  private final Resources b;
  /**
   * Set by a(MapPolicy, ViewportPolicy) and cleared by q(); d() reads it as wasInGesture.
   */
  private boolean j;
  /**
   * The MapState's state when the previous tap finished.
   */
  private ViewportState k;
  /**
   * Uptime in milliseconds of the last x() call.
   */
  private long l_3 = Long.MIN_VALUE;

  private boolean m = false;

  private l q;

  public ao(final Context p_context, final Resources r,
      final TextView logoTextHolder, final com.google.android.m4b.maps.bz.aq aCard_,
      final com.google.android.m4b.maps.bz.ae p_options,
      final MapConfig p_mapExtras,
      final com.google.android.m4b.maps.bd.f p_mapDataExtras,
      final com.google.android.m4b.maps.bz.w p_mapParams) {
    super(p_context);

    b = r;
    o_3 = aCard_;

    this.i(true);

    // g_4 is built with this view and registered with d_4, the detector onTouchEvent feeds.
    g_4 = new q(this);
    d_4 = new com.google.android.m4b.maps.ag.e.b();
    d_4.a(this.getContext(), g_4);
    // Clickable is required because onTouchEvent returns false for non-clickable views.
    this.setFocusable(true);
    this.setClickable(true);

    final float density = r.getDisplayMetrics().density;
    n = new RenderDriver(this.getContext(), this);

    // The 8,8,8 entry is added only when ai.a_2.a() is true and then leads the array; every entry
    // gets a(false) before the array goes to a(ap).
    final List<ap.a_2> defaultSet = new ArrayList<>();
    if (com.google.android.m4b.maps.ai.a_2.a()) {
      defaultSet.add(
          new ap.a_2(8, 8, 8, 0, 16, 8));
    }
    defaultSet.add(new ap.a_2(5, 6, 5, 0, 16, 8));
    defaultSet.add(new ap.a_2(5, 6, 5, 0, 16, 0));
    for (ap.a_2 os : defaultSet) {
      os.a(false);
    }
    this.a(new ap(
        defaultSet.toArray(new ap.a_2[defaultSet.size()])));

    // Placeholder 256x256 state used until a real one is set.
    final CameraState dummyCameraState =
        new CameraState(
            CameraState.INITIAL_STATE, 256, 256, density);

    // With map params, p_mapParams.c() is added as a second argument to l.a; otherwise only
    // resources, options and config are passed.
    if (p_mapParams == null) {
      q = l.a(
          RenderParams.NORMAL,
          r,
          p_options,
          p_mapExtras,
          null);
    } else {
      q = l.a(
          RenderParams.NORMAL,
          p_mapParams.c(),
          r,
          p_options,
          p_mapExtras,
          null);
    }
    // c_4 gets n, the placeholder state and the layer q; a real MapState arrives only through
    // a(MapState).
    c_4 = new com.google.android.m4b.maps.be.i(
        n,
        r,
        dummyCameraState,
        q,
        logoTextHolder,
        p_mapExtras);

    this.a(c_4);

    this.b(0);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

  }

  public void a(final boolean hidden, final boolean visible) {
    n.onVisibilityChanged(hidden, visible);
  }

  public final void w() {
    c_4.c();
  }

  /**
   * h_4 is assigned before anything else because every handler and r() read it; n becomes its
   * change listener and c_4 its frame listener before c_4 is handed it.
   */
  public final void a(final MapState mapState) {
    h_4 = mapState;
    h_4.setChangeListener(n);
    h_4.setFrameListener(c_4);
    c_4.a(h_4);
  }

  public final void a(final ao.a_2 p_touchInterceptor) {
    f_4 = p_touchInterceptor;
  }

  public final void a(final ao.b p_tapListener) {
    e_4 = p_tapListener;
  }

  public final void a(final Overlay p_overlay) {
    c_4.a(p_overlay);
  }

  public final void b(final Overlay p_overlay) {
    c_4.b(p_overlay);
    // When the removed overlay is the long-pressed one, s() deselects it and clears i.
    if (i == p_overlay) {
      s();
    }
  }

  public final ai a(final OverlayEvent p_event) {
    return c_4.a(p_event);
  }

  public final com.google.android.m4b.maps.be.c d(final boolean mayInterruptFlinging) {
    return c_4.b(true);
  }

  @Override
  public void onWindowFocusChanged(final boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    // Negated: c_4 receives true when the window loses focus.
    c_4.a(!hasWindowFocus);
  }

  @Override
  public void n() {
    // Order on stop: deselect, stop n, run the superclass, then, if a registry exists, pass it
    // c_4.h().
    s();
    n.stop();
    super.n();
    com.google.android.m4b.maps.bg.a_2 registry = com.google.android.m4b.maps.bg.a_2.a();
    if (registry != null && c_4 != null) {
      registry.b(c_4.h());
    }
  }

  @Override
  public void o() {
    // On start the superclass runs before n.start(), the reverse of n().
    super.o();
    n.start();
  }

  public void a() {
    c_4.b();
  }

  /**
   * Tells the renderer whether the previous call was less than 20 seconds ago.
   */
  public final void x() {
    final long now = SystemClock.uptimeMillis();
    if (now - l_3 < 20000L) {
      c_4.c(true);
    } else {
      c_4.c(false);
    }
    // Updated after comparing, so each call measures from the previous one; calls at 1000 and
    // 15000 ms are 14000 apart and pass true, while a next call at 50000 ms is 35000 apart and
    // passes false.
    l_3 = now;
  }

  @Override
  protected void dispatchDraw(Canvas p_canvas) {
    super.dispatchDraw(p_canvas);
  }

  @Override
  public final MapState t() {
    return h_4;
  }

  public final void a(final RenderParams layer,
      final TileOptions p_options) {
    c_4.a(layer, p_options);
  }

  public final void a(final PlacementHandler p_pH) {
    c_4.a(p_pH);
  }

  public final Bitmap a(final Bitmap p_bitmap) {
    // Synchronizing on c_4 keeps onFrame() and the bitmap call from interleaving with other code
    // that locks c_4.
    synchronized (c_4) {
      onFrame();
      return c_4.a(p_bitmap);
    }
  }

  public final CameraState r() {
    // Each call builds a new CameraState from h_4.getState(), the current size and the density.
    return new CameraState(
        h_4.getState(), getWidth(), getHeight(), b());
  }

  @Override
  public boolean onTouchEvent(final MotionEvent p_event) {
    // A disabled or non-clickable view never reaches d_4 and reports false.
    return isEnabled()
        && isClickable()
        && d_4.a(p_event);
  }

  /**
   * Offers a tap to the overlays.
   *
   * @param ev The motion event describing the tap action.
   * @return true if an overlay took the tap
   */
  @Override
  public final boolean a(final MotionEvent ev) {
    // Searches from the end of the list; the CameraState is built lazily for the first overlay
    // whose h_() is true. On the first acceptance, onVisibilityChanged(false, true) reaches n
    // through a(false, true).
    if (h_4 == null) {
      return false;
    }

    // Offer the event to each interested overlay, from the end of the list.
    CameraState cameraState = null;
    final ArrayList<Overlay> overlays = c_4.d();
    for (int index = overlays.size() - 1; index >= 0; index--) {
      Overlay overlay = overlays.get(index);
      if (overlay.h_()) {
        if (cameraState == null) {
          cameraState = new CameraState(
              h_4.getState(), getWidth(), getHeight(), b());
        }
        if (overlay.c(ev.getX(), ev.getY(), cameraState)) {
          a(false, true);
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public final boolean e(final float p_x, final float p_y) {
    // Only c_4.g() gets the touch-down; without it the result is false.
    if (h_4 == null || c_4.g() == null) {
      return false;
    }

    final CameraState cameraState = new CameraState(
        h_4.getState(), getWidth(), getHeight(), b());
    cameraState.screenToWorld(p_x, p_y);
    return c_4.g().onTouchDown(p_x, p_y, cameraState);
  }

  @Override
  public final void d(final float p_x, final float p_y) {
    if (h_4 == null) {
      return;
    }

    final CameraState cameraState = new CameraState(
        h_4.getState(), getWidth(), getHeight(), b());

    // tapPosition is computed once and used by every stage in both passes.
    final com.google.android.m4b.maps.av.c tapPosition = cameraState.screenToWorld(p_x, p_y);
    final boolean wasInGesture = j;
    int attempt = 0;
    boolean tapHandled = false;
    boolean belowHandled;

    // At most two passes; another pass only runs while nothing in the
    // second overlay scan and no listener took the tap.
    for (boolean handled = false; !handled && attempt < 2; handled = belowHandled) {
      if (!handled && c_4.g() != null) {
        handled =
            c_4.g().onSingleTap(p_x, p_y, tapPosition, cameraState);
      }
      if (f_4 != null && !handled) {
        handled = f_4.a(tapPosition);
      }

      // Overlays for which n() holds are collected for the picker; the
      // others are only asked directly while none has been collected.
      final ArrayList<Overlay> overlays = c_4.d();
      final int numOverlays = overlays.size();
      final ArrayList<ClickableOverlay> probeOverlays =
          new ArrayList<ClickableOverlay>();
      int index;
      // Both indexes begin at the last overlay, so a plain overlay that declined in the first scan
      // is offered the tap again in the second.
      int belowIndex = index = numOverlays - 1;
      for ( ; !handled && index >= 0; index--) {
        final Overlay overlay = overlays.get(index);
        if (overlay.n()) {
          probeOverlays.add((ClickableOverlay) overlay);
        } else if (probeOverlays.isEmpty() && overlay != c_4.g()) {
          if (overlay.onSingleTap(p_x, p_y, tapPosition, cameraState)) {
            handled = true;
          }
        }
      }

      if (!handled && !probeOverlays.isEmpty()) {
        // On the first tap k is null and equals(null) is false, so the selector is marked dirty.
        if (!wasInGesture || !h_4.getState().equals(k)) {
          a.setDirty(true);
        }

        handled = a.update(
            p_x, p_y, cameraState, probeOverlays);
      }

      // Second scan, again from the end of the list.
      belowHandled = handled;
      for ( ; !belowHandled && belowIndex >= 0; belowIndex--) {
        final Overlay overlay = overlays.get(belowIndex);
        if (!overlay.n() && overlay != c_4.g()) {
          if (overlay.onSingleTap(p_x, p_y, tapPosition, cameraState)) {
            belowHandled = true;
          }
        }
      }

      if (!belowHandled && e_4 != null) {
        e_4.b(tapPosition);
        belowHandled = true;
      }
      attempt++;
      // Only handled counts, not acceptance by the second scan or e_4, so o_3.b() can still follow
      // those.
      tapHandled = handled;
    }

    if (!tapHandled) {
      o_3.b();
    }

    // Saved after the passes so the next tap can compare against it.
    k = h_4.getState();

    onFrame();
  }

  @Override
  public final void f(final float p_x, final float p_y) {
    if (h_4 == null) {
      return;
    }

    final CameraState cameraState = new CameraState(
        h_4.getState(), getWidth(), getHeight(), b());
    final com.google.android.m4b.maps.av.c tapPosition =
        cameraState.screenToWorld(p_x, p_y);

    boolean eventHandled = false;

    if (c_4.g() != null) {
      eventHandled = c_4.g().onTouchUp(
          p_x, p_y, tapPosition, cameraState);
    }

    if (f_4 != null && !eventHandled) {
      eventHandled = f_4.b(tapPosition);
    }

    // Offer the event to each overlay, from the end of the list.
    final ArrayList<Overlay> overlays = c_4.d();
    // The loop breaks at the first acceptance; c_4.g() is skipped because it already had its turn.
    for (int index = overlays.size() - 1; !eventHandled && index >= 0; index--) {
      final Overlay overlay = overlays.get(index);
      if (overlay == c_4.g()) {
        // already asked above
      } else if (overlay.onTouchUp(p_x, p_y, tapPosition, cameraState)) {
        eventHandled = true;
        break;
      }
    }

    // e_4.a is the final fallback and only runs when no earlier stage accepted.
    if (!eventHandled && e_4 != null) {
      e_4.a(tapPosition);
    }

    onFrame();
  }

  @Override
  public final void b(final float p_x, final float p_y) {
    if (h_4 == null) {
      return;
    }
    final CameraState cameraState = new CameraState(
        h_4.getState(), getWidth(), getHeight(), b());

    final ArrayList<Overlay> overlays = c_4.d();
    // The first overlay from the end whose onLongPress accepts becomes i, followed by onFrame().
    for (int index = overlays.size() - 1; index >= 0; index--) {
      Overlay overlay = overlays.get(index);
      if (overlay.onLongPress(p_x, p_y, cameraState)) {
        i = overlay;
        onFrame();
        return;
      }
    }
  }

  @Override
  public final boolean c(final float p_x, final float p_y) {
    if (h_4 == null) {
      return false;
    }

    // Offer the event to each interested overlay.
    final ArrayList<Overlay> overlays = c_4.d();
    final int numOverlays = overlays.size();
    CameraState cameraState = null;
    for (int index = numOverlays - 1; index >= 0; index--) {
      Overlay overlay = overlays.get(index);
      if (overlay.h_()) {
        if (cameraState == null) {
          cameraState =
              new CameraState(
              h_4.getState(), getWidth(), getHeight(), b());
          // screenToWorld runs once, on the first h_() overlay, before d() is asked.
          cameraState.screenToWorld(p_x, p_y);
        }
        if (overlay.d(p_x, p_y, cameraState)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final void s() {
    // Does nothing without a selection; otherwise onDeselected runs first, then i is cleared and
    // onFrame() fires.
    if (i != null) {
      i.onDeselected();
      i = null;
      onFrame();
    }
  }


  public final void a(final MapPolicy p_scenePolicy,
      final ViewportPolicy viewportPolicy) {
    // j stays true until q(), so taps in between mark the selector dirty only when the state
    // changed from k.
    j = true;
    c_4.a(p_scenePolicy, viewportPolicy);
  }

  public final void q() {
    j = false;
    c_4.f();
  }

  /**
   * The listener is stored even when c_4 is null, so onFrame() and onPaintNeeded() still reach it.
   */
  public final void a(final com.google.android.m4b.maps.be.f p_cl) {
    if (c_4 != null) {
      c_4.a(p_cl);
    }
    p = p_cl;
  }

  @Override
  public final void onFrame() {
    // p.c() runs before super.u(); p is null until a(f) sets it.
    if (p != null) {
      p.c();
    }
    super.u();
  }

  @Override
  public final void onPaintNeeded() {
    // Only forwards to p.b(); nothing happens while p is null.
    if (p != null) {
      p.b();
    }
  }

  /**
   * Returns the display density of the resources.
   */
  private float b() {
    // Looked up every time, so camera states follow the current display metrics.
    return b.getDisplayMetrics().density;
  }

  /**
   * The paired setters and getters below all forward to g_4.
   */
  public final void e(final boolean p_enabled) {
    g_4.a(p_enabled);
  }

  public final boolean y() {
    return g_4.b();
  }

  public final void f(final boolean p_enabled) {
    g_4.b(p_enabled);
  }

  public final boolean z() {
    return g_4.c();
  }

  public final void g(final boolean p_enabled) {
    g_4.c(p_enabled);
  }

  public final boolean A() {
    return g_4.d();
  }

  public final void h(final boolean p_enabled) {
    g_4.d(p_enabled);
  }

  public final boolean B() {
    return g_4.e();
  }

  public final com.google.android.m4b.maps.be.i C() {
    return c_4;
  }

  public final l D() {
    return q;
  }

  public final void a(final l p_t) {
    // q is replaced before c_4 receives it, keeping D() in line with the layer c_4 last received.
    q = p_t;
    c_4.a(q);
  }

  @Override
  public Resources getResources() {
    // Overridden to return the resources given to the constructor.
    return b;
  }

  @Override
  public void a(final float p_x, final float p_y) {
    // Do nothing for now.
  }

  /**
   * @return Whether the view guarantees its fully opaque.
   */
  @Override
  public boolean isOpaque() {
    // true lets Android skip drawing what is behind this view.
    return true;
  }

  /**
   * Asked about a tapped position before the overlays.
   */
  public interface a_2 {
    /**
     * @param geoPos The tapped position.
     * @return True if the event was handled
     */
    boolean a(com.google.android.m4b.maps.av.c geoPos);

    /**
     * @param geoPos The tapped position.
     * @return True if the event was handled
     */
    boolean b(com.google.android.m4b.maps.av.c geoPos);
  }

  /**
   * Told about a tapped position that nothing else handled.
   */
  public interface b {
    /**
     * @param geoPos The tapped position.
     */
    void a(com.google.android.m4b.maps.av.c geoPos);

    /**
     * @param geoPos The tapped position.
     */
    void b(com.google.android.m4b.maps.av.c geoPos);
  }
}
