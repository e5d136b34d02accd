/*
 * Builds a map view and routes its touch gestures to overlays. The constructor sets up surface
 * configurations, a placeholder 256x256 camera state, a tile layer from l.a, and c_4, which is
 * wired to n. onTouchEvent feeds events to d_4, which holds g_4. Tap, touch-up, long-press and
 * other gestures reach c_4.g(), then the optional interceptor f_4, then overlays from the end of
 * c_4.d(), and finally the listener e_4. Every gesture handler builds a fresh camera state from
 * h_4.b(), the view size and the density, and does nothing until a(p) sets h_4.
 */
package com.google.android.m4b.maps.be;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements af.b and q.b because n and g_4 are both constructed with this view as an argument.
 * The overridden single-letter methods below come from those interfaces or from ar.
 */
public class an
    extends ar implements af.b, q.b {

  /**
   * Reused across taps: d() passes it the collected n() overlays and calls a.a(true) on it first,
   * unless a gesture was active and the camera still equals k.
   */
  private final ad a = new ad();
  private com.google.android.m4b.maps.bz.aq o_3;
  /**
   * Optional; d() and f() ask it after c_4.g() and before any other overlay.
   */
  private an.a_2 f_4;
  /**
   * Optional; gets taps in d() and touch-ups in f() that nothing else accepted.
   */
  private an.b e_4;
  /**
   * The overlay that last accepted a long press in b(float, float); s() releases it.
   */
  private aj i;
  /**
   * Null until a(p) runs; the gesture handlers return early while it is null, but r() reads it
   * unchecked.
   */
  private p h_4;

  private com.google.android.m4b.maps.be.i c_4;
  private af n;

  private com.google.android.m4b.maps.ag.e.b d_4;
  private q g_4;

  private com.google.android.m4b.maps.be.f p_3;
  private final Resources b;
  /**
   * True from a(v, x) until q(); d() reads it as whether a gesture was active when the tap came.
   */
  private boolean j;
  /**
   * Camera state stored at the end of each d() call and compared on the next tap.
   */
  private com.google.android.m4b.maps.bh.b k;
  /**
   * Uptime in milliseconds of the last x() call.
   */
  private long l_3 = Long.MIN_VALUE;

  private boolean m = false;

  private l q;

  public an(final Context context, final Resources resources,
      final TextView logoTextHolder, final com.google.android.m4b.maps.bz.aq mapCallback,
      final com.google.android.m4b.maps.bz.ae options,
      final com.google.android.m4b.maps.bd.g mapConfig,
      final com.google.android.m4b.maps.bd.f mapDataConfig,
      final com.google.android.m4b.maps.bz.w mapParams) {
    super(context);

    this.b = resources;
    this.o_3 = mapCallback;

    this.i(true);

    // g_4 gets this view and is handed to d_4, which onTouchEvent feeds; gesture callbacks arrive
    // through that pair.
    g_4 = new q(this);
    d_4 = new com.google.android.m4b.maps.ag.e.b();
    d_4.a(this.getContext(), g_4);
    // onTouchEvent drops events unless the view is clickable, so this call lets touches through.
    this.setFocusable(true);
    this.setClickable(true);

    final float density = resources.getDisplayMetrics().density;
    n = new af(this.getContext(), this);

    // The array keeps list order, so the 8,8,8 entry, added only when ai.a_2.a() is true, comes
    // first; each entry gets a(false) before the array is handed to a(ap).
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
    final com.google.android.m4b.maps.bh.a_2 dummyCameraState =
        new com.google.android.m4b.maps.bh.a_2(
            com.google.android.m4b.maps.bh.a_2.a, 256, 256, density, null);

    // Without map params the layer is built from resources, options and config; otherwise
    // mapParams.c() is passed as an extra argument.
    if (mapParams == null) {
      q = l.a(
          com.google.android.m4b.maps.av.ae.a,
          resources,
          options,
          mapConfig,
          null);
    } else {
      q = l.a(
          com.google.android.m4b.maps.av.ae.a,
          mapParams.c(),
          resources,
          options,
          mapConfig,
          null);
    }
    // c_4 starts with the placeholder camera state; a real map state reaches it only through a(p).
    c_4 = new com.google.android.m4b.maps.be.i(
        n,
        resources,
        dummyCameraState,
        q,
        logoTextHolder,
        mapConfig);

    this.a(c_4);

    this.b(0);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

  }

  public void a(final boolean hidden, final boolean visible) {
    n.a(hidden, visible);
  }

  public final void w() {
    c_4.c();
  }

  /**
   * h_4 is stored first because the gesture handlers and r() read the field; it then registers n
   * and c_4, and c_4 receives it.
   */
  public final void a(final p mapState) {
    h_4 = mapState;
    h_4.a(n);
    h_4.a(c_4);
    c_4.a(h_4);
  }

  public final void a(final an.a_2 touchInterceptor) {
    this.f_4 = touchInterceptor;
  }

  public final void a(final an.b tapListener) {
    this.e_4 = tapListener;
  }

  public final void a(final aj overlay) {
    c_4.a(overlay);
  }

  public final void b(final aj overlay) {
    c_4.b(overlay);
    // Removing the long-pressed overlay also releases it through s(), so i is cleared along with
    // it.
    if (i == overlay) {
      s();
    }
  }

  public final ai a(final aj.a_2 event) {
    return c_4.a(event);
  }

  public final com.google.android.m4b.maps.be.c d(final boolean mayInterruptFlinging) {
    return c_4.b(true);
  }

  @Override
  public void onWindowFocusChanged(final boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    // c_4 gets the inverse: true when the window has lost focus.
    c_4.a(!hasWindowFocus);
  }

  @Override
  public void n() {
    // Shutdown order: release the long-press selection, call n.e(), run the superclass, and then,
    // if a registry exists, pass it c_4.h().
    s();
    n.e();
    super.n();
    com.google.android.m4b.maps.bg.a_2 registry = com.google.android.m4b.maps.bg.a_2.a();
    if (registry != null && c_4 != null) {
      registry.b(c_4.h());
    }
  }

  @Override
  public void o() {
    // Reverse of n(): the superclass runs first, then n.d().
    super.o();
    n.d();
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
    // The time is stored after the comparison, so the next call measures from this one; calls at
    // 5000 and 12000 ms differ by 7000 and pass true, and a call at 40000 ms differs by 28000 and
    // passes false.
    l_3 = now;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
  }

  @Override
  public final p t() {
    return h_4;
  }

  public final void a(com.google.android.m4b.maps.av.ae layer,
      ab options) {
    c_4.a(layer, options);
  }

  public final void a(final com.google.android.m4b.maps.bm.c placementHandler) {
    c_4.a(placementHandler);
  }

  public final Bitmap a(final Bitmap bitmap) {
    // Holding c_4's monitor keeps the u() notification and c_4.a(bitmap) together against other
    // code that synchronizes on c_4.
    synchronized (c_4) {
      u();
      return c_4.a(bitmap);
    }
  }

  public final com.google.android.m4b.maps.bh.a_2 r() {
    return new com.google.android.m4b.maps.bh.a_2(
        h_4.b(), getWidth(), getHeight(), b());
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    // Short-circuits: a disabled or non-clickable view returns false without feeding d_4.
    return isEnabled()
        && isClickable()
        && d_4.a(event);
  }

  /**
   * Offers a tap to the overlays.
   *
   * @param ev The motion event describing the tap action.
   * @return true if an overlay took the tap
   */
  @Override
  public final boolean a(final MotionEvent ev) {
    // Overlays at the end of the list are asked first. The camera state is built only once some
    // overlay's h_() is true. The first c() that accepts forwards a(false, true) to n and ends the
    // search.
    if (h_4 == null) {
      return false;
    }

    // Offer the event to each interested overlay, from the end of the list.
    com.google.android.m4b.maps.bh.a_2 cameraState = null;
    final ArrayList<aj> overlays = c_4.d();
    for (int index = overlays.size() - 1; index >= 0; index--) {
      aj overlay = overlays.get(index);
      if (overlay.h_()) {
        if (cameraState == null) {
          cameraState = new com.google.android.m4b.maps.bh.a_2(
              h_4.b(), getWidth(), getHeight(), b());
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
  public final boolean e(final float x, final float y) {
    // Only the c_4.g() overlay is asked; false when there is none.
    if (h_4 == null || c_4.g() == null) {
      return false;
    }

    final com.google.android.m4b.maps.bh.a_2 cameraState = new com.google.android.m4b.maps.bh.a_2(
        h_4.b(), getWidth(), getHeight(), b());
    cameraState.d(x, y);
    return c_4.g().a_(x, y, cameraState);
  }

  @Override
  public final void d(final float x, final float y) {
    if (h_4 == null) {
      return;
    }

    final com.google.android.m4b.maps.bh.a_2 cameraState = new com.google.android.m4b.maps.bh.a_2(
        h_4.b(), getWidth(), getHeight(), b());

    final com.google.android.m4b.maps.av.c tapPosition = cameraState.d(x, y);
    final boolean wasInGesture = j;
    int attempt = 0;
    boolean tapHandled = false;
    boolean belowHandled;

    // At most two passes; another pass only runs while nothing in the
    // second overlay scan and no listener took the tap.
    for (boolean handled = false; !handled && attempt < 2; handled = belowHandled) {
      if (!handled && c_4.g() != null) {
        handled =
            c_4.g().a(x, y, tapPosition, cameraState);
      }
      if (f_4 != null && !handled) {
        handled = f_4.a(tapPosition);
      }

      // Overlays for which n() holds are collected for the picker; the
      // others are only asked directly while none has been collected.
      final ArrayList<aj> overlays = c_4.d();
      final int numOverlays = overlays.size();
      final ArrayList<w> probeOverlays =
          new ArrayList<w>();
      int index;
      // Both scans start at the last overlay, so plain overlays asked in the first scan are asked
      // again in the second.
      int belowIndex = index = numOverlays - 1;
      for ( ; !handled && index >= 0; index--) {
        final aj overlay = overlays.get(index);
        if (overlay.n()) {
          probeOverlays.add((w) overlay);
        } else if (probeOverlays.isEmpty() && overlay != c_4.g()) {
          if (overlay.a(x, y, tapPosition, cameraState)) {
            handled = true;
          }
        }
      }

      if (!handled && !probeOverlays.isEmpty()) {
        // A null k fails equals, so the first tap always resets the picker.
        if (!wasInGesture || !h_4.b().equals(k)) {
          a.a(true);
        }

        handled = a.a(
            x, y, cameraState, probeOverlays);
      }

      // Second scan, again from the end of the list.
      belowHandled = handled;
      for ( ; !belowHandled && belowIndex >= 0; belowIndex--) {
        final aj overlay = overlays.get(belowIndex);
        if (!overlay.n() && overlay != c_4.g()) {
          if (overlay.a(x, y, tapPosition, cameraState)) {
            belowHandled = true;
          }
        }
      }

      if (!belowHandled && e_4 != null) {
        e_4.b(tapPosition);
        belowHandled = true;
      }
      attempt++;
      // Only the result from before the second scan and the listener counts, so acceptance there
      // still leads to o_3.b().
      tapHandled = handled;
    }

    if (!tapHandled) {
      o_3.b();
    }

    // Stored after all passes for the next tap's camera comparison.
    k = h_4.b();

    u();
  }

  @Override
  public final void f(final float x, final float y) {
    if (h_4 == null) {
      return;
    }

    final com.google.android.m4b.maps.bh.a_2 cameraState = new com.google.android.m4b.maps.bh.a_2(
        h_4.b(), getWidth(), getHeight(), b());
    final com.google.android.m4b.maps.av.c tapPosition =
        cameraState.d(x, y);

    boolean eventHandled = false;

    if (c_4.g() != null) {
      eventHandled = c_4.g().b(
          x, y, tapPosition, cameraState);
    }

    if (f_4 != null && !eventHandled) {
      eventHandled = f_4.b(tapPosition);
    }

    // Offer the event to each overlay, from the end of the list.
    final ArrayList<aj> overlays = c_4.d();
    // Stops at the first overlay that accepts; c_4.g() is skipped because it was asked first.
    for (int index = overlays.size() - 1; !eventHandled && index >= 0; index--) {
      final aj overlay = overlays.get(index);
      if (overlay == c_4.g()) {
        // already asked above
      } else if (overlay.b(x, y, tapPosition, cameraState)) {
        eventHandled = true;
        break;
      }
    }

    // The listener sees the touch-up position only when nothing above accepted it.
    if (!eventHandled && e_4 != null) {
      e_4.a(tapPosition);
    }

    u();
  }

  @Override
  public final void b(final float x, final float y) {
    if (h_4 == null) {
      return;
    }
    final com.google.android.m4b.maps.bh.a_2 cameraState = new com.google.android.m4b.maps.bh.a_2(
        h_4.b(), getWidth(), getHeight(), b());

    final ArrayList<aj> overlays = c_4.d();
    // The first overlay from the end whose b() accepts becomes i, then u() notifies.
    for (int index = overlays.size() - 1; index >= 0; index--) {
      aj overlay = overlays.get(index);
      if (overlay.b(x, y, cameraState)) {
        i = overlay;
        u();
        return;
      }
    }
  }

  @Override
  public final boolean c(final float x, final float y) {
    if (h_4 == null) {
      return false;
    }

    // Offer the event to each interested overlay.
    final ArrayList<aj> overlays = c_4.d();
    final int numOverlays = overlays.size();
    com.google.android.m4b.maps.bh.a_2 cameraState = null;
    for (int index = numOverlays - 1; index >= 0; index--) {
      aj overlay = overlays.get(index);
      if (overlay.h_()) {
        if (cameraState == null) {
          cameraState =
              new com.google.android.m4b.maps.bh.a_2(
              h_4.b(), getWidth(), getHeight(), b());
          // d(x, y) runs once, when the state is first built, before any overlay's d() sees it.
          cameraState.d(x, y);
        }
        if (overlay.d(x, y, cameraState)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final void s() {
    // No-op without a long-press selection; otherwise e_() runs before i is cleared.
    if (i != null) {
      i.e_();
      i = null;
      u();
    }
  }


  public final void a(final v scenePolicy,
      final x viewportPolicy) {
    // While j is true, a tap resets the picker only when the camera differs from k.
    j = true;
    c_4.a(scenePolicy, viewportPolicy);
  }

  public final void q() {
    j = false;
    c_4.f();
  }

  public final void a(final com.google.android.m4b.maps.be.f changeListener) {
    if (c_4 != null) {
      c_4.a(changeListener);
    }
    this.p_3 = changeListener;
  }

  @Override
  public final void u() {
    // The listener's c() runs before the superclass u().
    if (p_3 != null) {
      p_3.c();
    }
    super.u();
  }

  @Override
  public final void v() {
    if (p_3 != null) {
      p_3.b();
    }
  }

  /**
   * Returns the display density of the resources.
   */
  private float b() {
    // Read on each call, so each new camera state uses the current display metrics.
    return b.getDisplayMetrics().density;
  }

  /**
   * These setters and getters all forward to g_4, the object d_4 was given.
   */
  public final void e(final boolean enabled) {
    g_4.a(enabled);
  }

  public final boolean y() {
    return g_4.b();
  }

  public final void f(final boolean enabled) {
    g_4.b(enabled);
  }

  public final boolean z() {
    return g_4.c();
  }

  public final void g(final boolean enabled) {
    g_4.c(enabled);
  }

  public final boolean A() {
    return g_4.d();
  }

  public final void h(final boolean enabled) {
    g_4.d(enabled);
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

  public final void a(final l tileLayer) {
    // q is replaced before c_4 receives it, so D() returns the layer c_4 last got.
    this.q = tileLayer;
    c_4.a(this.q);
  }

  @Override
  public Resources getResources() {
    // Returns the constructor's resources, not the context's.
    return b;
  }

  @Override
  public void a(final float distanceX, final float distanceY) {
    // Do nothing for now.
  }

  /**
   * @return Whether the view guarantees its fully opaque.
   */
  @Override
  public boolean isOpaque() {
    // Returning true tells Android it need not draw what lies behind this view.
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
