/*
 * Builds and drives a map view whose static factory gathers collaborators from a component bundle,
 * prepares style data up front and then calls the private constructor, which creates the camera,
 * renderer, accessibility, click and layer helpers and adds the first overlays. Map type, ambient
 * mode and style key requests all end in H(), which rebuilds the base layer only when the applied
 * (key, type) pair changes. Overlay fields s_3, t, u_2 and v each hold at most one layer added
 * through a(Overlay) and removed through b(Overlay). The nested a_2 builds every layer from the
 * shared config, tile provider and style parameters.
 */
package com.google.android.m4b.maps.al;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.m4b.maps.be.ao;
import com.google.android.m4b.maps.be.as;
import com.google.android.m4b.maps.bz.w;
import com.google.android.m4b.maps.common.Preconditions;
import com.google.android.m4b.maps.label.LabelMarker;
import com.google.android.m4b.maps.labels.PlacementHandler;
import com.google.android.m4b.maps.listeners.IOnMapClickListener;
import com.google.android.m4b.maps.listeners.OnMapLongClickListener;
import com.google.android.m4b.maps.listeners.OnPoiClickListener;
import com.google.android.m4b.maps.overlay.BubbleOverlay;
import com.google.android.m4b.maps.overlay.ClickableOverlay;
import com.google.android.m4b.maps.overlay.MapPolicy;
import com.google.android.m4b.maps.overlay.MapState;
import com.google.android.m4b.maps.overlay.Overlay;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.shapes.MapFeature;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.ap;
import com.google.android.m4b.maps.streetview.EventLogger;
import com.google.android.m4b.maps.streetview.af;
import com.google.android.m4b.maps.streetview.av;
import com.google.android.m4b.maps.streetview.bd;
import com.google.android.m4b.maps.streetview.bg;
import com.google.android.m4b.maps.streetview.bl;
import com.google.android.m4b.maps.streetview.bo;
import com.google.android.m4b.maps.streetview.bp;
import com.google.android.m4b.maps.streetview.bx;
import com.google.android.m4b.maps.streetview.by;
import com.google.android.m4b.maps.util.DeviceUtils;
import com.google.android.maps.model.RuntimeRemoteException;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The map view itself: most getters hand out helpers built in the constructor, and d() returns
 * this view.
 */
public class u extends ao implements t {

  private static final String a = "u";

  private final com.google.android.m4b.maps.al.k e_5;
  private final com.google.android.m4b.maps.al.h j;
  private final o n;
  private final com.google.android.m4b.maps.al.a_2 d_5;
  private final com.google.android.m4b.maps.al.c f_5;
  private final com.google.android.m4b.maps.bd.f E;
  private final com.google.android.m4b.maps.bd.g p;
  private final com.google.android.m4b.maps.au.aa C;
  private final MapState b;
  private final com.google.android.m4b.maps.al.i m;
  private final com.google.android.m4b.maps.al.g l_4;
  private final by h_5;
  /**
   * Builds the layers this view adds, from the map type layer to the overlays behind a(boolean),
   * b(boolean) and c(boolean).
   */
  private final u.a_2 k;
  private final Context B;
  private final EventLogger o_4;
  private IOnMapClickListener q;
  private OnMapLongClickListener r;
  private final ao.b i;
  private final bd x;
  /**
   * Accessibility delegate; its tree is invalidated before each camera move and it sees hover
   * events before the base class.
   */
  private bx y;
  /**
   * Layer added by b(true), present only while l_4 reports it is enabled.
   */
  private as v;
  /**
   * Overlay toggled by a(boolean); null while off.
   */
  private Overlay s_3;
  /**
   * Overlay toggled by c(boolean); it carries the style key H in force when it was built, so H()
   * rebuilds it.
   */
  private Overlay t;
  /**
   * Extra layer for the current map type; null for NORMAL, for mode 0 and for ambient without a
   * session type match.
   */
  private Overlay u_2;
  /**
   * Style key from a(String); kept even when unused and applied by H() only while z is 1.
   */
  private String G = null;
  private final com.google.android.m4b.maps.be.r g_5;
  private w A;
  private com.google.android.m4b.maps.au.f w;
  private final s c_5;

  private final com.google.android.m4b.maps.bz.ae D;
  /**
   * Last value passed to a(int), starting at 1. Together with F = NORMAL and H = null, a first H()
   * call with no key set finds nothing changed and adds no layer.
   */
  private int z = 1;
  /**
   * Style type of the last base layer that H() built.
   */
  private RenderParams F = RenderParams.NORMAL;
  /**
   * Style key of the last base layer that H() built; compared with Objects.equals, so null is a
   * valid value.
   */
  private String H = null;

  private u(final Context context, Resources resources,
            MapState cameraController,
            com.google.android.m4b.maps.be.r glRenderer,
      final u.a_2 tileFactory, com.google.android.m4b.maps.al.g tileLayerController,
      ScheduledExecutorService executor, final View view,
      bl renderMode, String styleParams,
      boolean disableGestures, TextView copyrightOverlay, com.google.android.m4b.maps.bz.n viewMode,
      final com.google.android.m4b.maps.au.f launchOptions, bd displayState,
      com.google.android.m4b.maps.au.aa tileCache,
      EventLogger eventDispatcher, final com.google.android.m4b.maps.bz.ae mapConfig,
      com.google.android.m4b.maps.bd.g tileProvider,
      com.google.android.m4b.maps.bd.f styleRegistry, w sessionProvider, final bp statusMonitor) {
    super(context, resources, copyrightOverlay, renderMode.e(), mapConfig, tileProvider,
              styleRegistry, sessionProvider);
    this.B = context;
    this.C = tileCache;
    this.D = mapConfig;
    this.E = styleRegistry;
    this.p = tileProvider;
    this.w = launchOptions;
    this.x = displayState;
    this.b = cameraController;
    // The tilt is set on the camera before it is wrapped by s and passed to the base class below.
    this.b.setTilt(67.5f);
    this.c_5 = new s(this.b, this);
    a(this.b);
    i(true);
    j(!disableGestures);
    this.g_5 = glRenderer;
    // Registers an empty callback with the renderer.
    this.g_5.a(new com.google.android.m4b.maps.be.r.b() {

    });
    // The renderer is assigned just above, so the camera can feed it projection changes.
    this.b.setProjectionListener(this.g_5);
    this.e_5 = new com.google.android.m4b.maps.al.k(this, executor, tileProvider);
    this.f_5 = com.google.android.m4b.maps.al.c.a(this, this.c_5, this.w);
    this.y = new bx(this, this.f_5);
    // The same bx instance receives hover events in dispatchHoverEvent.
    android.support.v4.view.ViewCompat.setAccessibilityDelegate(this, this.y);
    Handler handler = new Handler(Looper.getMainLooper());
    this.d_5 = new com.google.android.m4b.maps.al.a_2(this, this.c_5, handler, statusMonitor);
    this.m = new com.google.android.m4b.maps.al.i(this);
    this.j = com.google.android.m4b.maps.al.h.a(this, viewMode, eventDispatcher);
    this.l_4 = tileLayerController;
    this.k = tileFactory;
    this.A = sessionProvider;
    this.o_4 = eventDispatcher;
    // Uses the same check as the factory, which prepares STYLED_BASE under this condition. The null
    // key satisfies the precondition in a_2.
    if (!android.text.TextUtils.isEmpty(styleParams)) {
      a(this.k.a(RenderParams.STYLED_BASE, getResources(), null));
    }
    Executor uiThreadExecutor = com.google.android.m4b.maps.au.h.a();
    this.n = new o(this, view, renderMode.a(), false,
                                     uiThreadExecutor, displayState);
    // Forwards long presses to r and presses to q; F() installs it only while one of them is set,
    // and a RemoteException is rethrown unchecked.
    this.i = new ao.b() {

      @Override
      public final void a(com.google.android.m4b.maps.av.c location) {
        if (u.this.r != null) {
          try {
            u.this.r.onMapLongClick(location.g());
          } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
          }
        }
      }

      @Override
      public final void b(com.google.android.m4b.maps.av.c location) {
        if (u.this.q != null) {
          try {
            u.this.q.onMapClick(location.g());
          } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
          }
        }
      }
    };
    // Calls the base class a(true, false) directly through super, so this path skips the override
    // below that invalidates the accessibility root.
    this.h_5 = new by(new Runnable() {

      @Override
      public final void run() {
        u.super.a(true, false);
      }

    });
    // Tablets get LARGE label placement, other devices MEDIUM.
    a(DeviceUtils.isTablet(context) ? PlacementHandler.LARGE
            : PlacementHandler.MEDIUM);
    a(this.f_5.c());
    // The cast selects the a(Overlay) overload.
    a((Overlay) this.e_5);
  }

  public static t a(bg components,
                                             ScheduledExecutorService executor, View view,
                                             bl renderMode, String styleParams,
                                             boolean disableGestures, TextView copyrightOverlay,
                                             com.google.android.m4b.maps.bz.n viewMode, EventLogger eventDispatcher,
                                             w sessionProvider, bp statusMonitor) {
    final Context context = components.c();
    Resources resources = components.d();

    com.google.android.m4b.maps.au.aa tileCache = components.a().a();
    final com.google.android.m4b.maps.bz.ae mapConfig = components.i();
    com.google.android.m4b.maps.bd.g tileProvider =
        new com.google.android.m4b.maps.bd.g(context, mapConfig, components.a(), components.f());
    // The style registry is the shared static instance, passed to every style preparation call.
    com.google.android.m4b.maps.bd.f styleRegistry = com.google.android.m4b.maps.bd.f.a;
    com.google.android.m4b.maps.al.e.a(components, tileProvider, styleRegistry);
    MapState cameraController =
        new MapState(components.d());
    com.google.android.m4b.maps.be.r glRenderer = new com.google.android.m4b.maps.be.r(tileCache);
    Handler handler = new Handler(Looper.getMainLooper());
    com.google.android.m4b.maps.al.g tileLayerController =
        com.google.android.m4b.maps.al.g.a(com.google.android.m4b.maps.as.h.a(), handler, eventDispatcher);
    u.a_2 tileFactory = new u.a_2(mapConfig, tileProvider, styleParams, tileLayerController);
    // Same check as the constructor uses, so STYLED_BASE data is ready before the constructor adds
    // that layer.
    if (!android.text.TextUtils.isEmpty(styleParams)) {
      com.google.android.m4b.maps.be.o.a(RenderParams.STYLED_BASE, context, resources, tileCache, mapConfig,
          styleRegistry, components.b(), null);
    }
    // Prepares style data for the session's style type, the one a(int) switches to in ambient
    // mode.
    if (sessionProvider != null) {
      com.google.android.m4b.maps.be.o.a(sessionProvider.c(), context, resources, tileCache, mapConfig,
          styleRegistry, components.b(), null);
    }
    return new u(context, resources, cameraController, glRenderer, tileFactory, tileLayerController,
      executor, view, renderMode, styleParams, disableGestures, copyrightOverlay, viewMode,
      components.f(), components.b(), tileCache, eventDispatcher, mapConfig, tileProvider,
      styleRegistry, sessionProvider, statusMonitor);
  }

  /**
   * Parses the style parameters and applies them to the layer; a null or empty string leaves the
   * layer unchanged.
   */
  private static void b(com.google.android.m4b.maps.be.l layer, String styleParams) {
    if (!android.text.TextUtils.isEmpty(styleParams)) {
      ap.a_2 styles = new ap.a_2().a(styleParams);
      layer.a(styles.a());
    }
  }

  /**
   * Installs the tap listener only while a click or long-click listener is set.
   */
  private final void F() {
    if (this.q == null &&
        this.r == null) {
      this.a((ao.b) null);
    } else {
      this.a(i);
    }
  }

  @Override
  public final void a() {
    // Turns off the layer of b(boolean) and gestures and calls p.c() before the base class tears
    // down.
    this.b(false);
    this.j(false);
    this.p.c();
    super.a();
  }

  @Override
  public final void b() {
    this.j.a();
    this.h_5.a();
  }

  @Override
  public final void a(IOnMapClickListener info) {
    this.q = info;
    F();
  }

  @Override
  public final void a(OnMapLongClickListener frameListener) {
    this.r = frameListener;
    F();
  }

  /**
   * A non-null interceptor installs a handler whose two callbacks both return false; null removes
   * the handler.
   */
  @Override
  public final void a(t.a_2 interceptor) {
    if (interceptor == null) {
      this.a((ao.a_2) null);
      return;
    }
    this.a(new ao.a_2() {

      @Override
      public final boolean a(com.google.android.m4b.maps.av.c location) {
        return false;
      }

      @Override
      public final boolean b(com.google.android.m4b.maps.av.c location) {
        return false;
      }
    });
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    // Both scroll checks ignore the direction and return the same y() result.
    return this.y();
  }

  @Override
  public boolean canScrollVertically(int direction) {
    return this.y();
  }

  @Override
  public final BubbleOverlay c() {
    return C().g();
  }

  @Override
  public final bo e() {
    return this.d_5;
  }

  @Override
  public final com.google.android.m4b.maps.bz.p.a_2 f() {
    return this.f_5;
  }

  @Override
  public final com.google.android.m4b.maps.bz.s g() {
    return this.e_5;
  }

  @Override
  public final av.a_2 h() {
    return this.m;
  }

  @Override
  public final com.google.android.m4b.maps.bz.e i() {
    return this.l_4;
  }

  @Override
  public final af j() {
    return this.n;
  }

  @Override
  public final boolean a(boolean enabled) {
    // Enabling twice adds the overlay once; the return value echoes the request rather than
    // checking state.
    if (enabled) {
      if (s_3 == null) {
        s_3 = k.a(getResources());
        a(s_3);
      }
    } else if (this.s_3 != null) {
      b(this.s_3);
      this.s_3 = null;
    }
    return enabled;
  }

  private final boolean G() {
    // False when there is no layer controller, so b(boolean) then always reports false.
    return this.l_4 != null && this.l_4.d();
  }

  @Override
  public final boolean b(boolean enabled) {
    // Acts only on a change of state; enabling adds v only if l_4.a() returns true, which is why
    // the result is read back through G().
    if (this.l_4 != null && this.G() != enabled) {
      if (enabled) {
        if (this.l_4.a()) {
          this.v = this.k.b(getResources());
          this.a((Overlay) this.v);
        }
      } else {
        // On disable the renderer callback is cleared before v is removed and released, and the
        // controller is told last.
        this.g_5.a((com.google.android.m4b.maps.be.r.a_2) null);
        this.b(v);
        this.v.p();
        this.v = null;
        this.l_4.b();
      }
    }
    return G();
  }

  @Override
  public final void a(com.google.android.m4b.maps.q.b markers) {
    // A non-null value sets a spotlight filter; null falls back to the SPOTLIGHT_DIFFTILE type;
    // both paths then call w().
    if (markers != null) {
      D().a(new com.google.android.m4b.maps.av.n(markers));
      w();
    } else {
      D().a(com.google.android.m4b.maps.shapes.TileParam.Type.SPOTLIGHT_DIFFTILE);
      w();
    }
  }

  @Override
  public final boolean c(boolean enabled) {
    if (enabled) {
      if (t == null) {
        // Built with the current key H, which H() updates before it re-toggles this overlay.
        t = k.a(D(), getResources(), H);
        a(t);
      }
    } else if (t != null) {
      b(t);
      t = null;
    }
    return enabled;
  }


  /**
   * Mapping: 0 gives no style type and RASTER_ONLY; 2 gives SATELLITE with RASTER_ONLY; 3 gives
   * TERRAIN with TERRAIN; 4 gives SATELLITE with HYBRID; any other value, 1 included, gives NORMAL
   * with NORMAL.
   */
  @Override
  public final void a(int mapType) {
    // Example: a(3) with no active session sets u_2 to a TERRAIN layer and z to 3, and H() then
    // picks OTHER_BASE or NORMAL with a null key.
    RenderParams newStyleType = null;
    TileOptions newTileOptions;
    // Ambient mode overrides the requested map type.
    if (A != null && A.a()) {
      newStyleType = A.c();
      newTileOptions = TileOptions.AMBIENT;
    } else if (mapType != 0) {
      switch (mapType) {
        case 2:
          newStyleType = RenderParams.SATELLITE;
          newTileOptions = TileOptions.RASTER_ONLY;
          break;
        case 3:
          newStyleType = RenderParams.TERRAIN;
          newTileOptions = TileOptions.TERRAIN;
          break;
        case 4:
          newStyleType = RenderParams.SATELLITE;
          newTileOptions = TileOptions.HYBRID;
          break;
        default:
          newStyleType = RenderParams.NORMAL;
          newTileOptions = TileOptions.NORMAL;
          break;
      }
    } else {
      newTileOptions = TileOptions.RASTER_ONLY;
    }

    // The old map type layer is always removed first, so switching types never leaves two behind.
    if (u_2 != null) {
      this.b(u_2);
      u_2 = null;
    }
    // NORMAL and the null type of mode 0 add no extra layer; the base layer from H() covers them.
    if (newStyleType != null && newStyleType != RenderParams.NORMAL) {
      // The ambient style type is built through b(kind, Resources), which skips the style parameters
      // that a(kind, Resources) would not apply either but uses a different builder.
      u_2 = A != null && newStyleType == A.c()
          ? k.b(newStyleType, getResources())
          : k.a(newStyleType, getResources());
      this.a(u_2);
    }
    // z is stored before H() runs, since H() reads it to choose the key and type; in ambient mode
    // the requested value is kept so m() can reapply it.
    this.z = mapType;
    a(newStyleType, newTileOptions);
    this.H();
  }

  @Override
  public final void k() {
    // Delegates to a static call on be.o with no view state involved.
    com.google.android.m4b.maps.be.o.c();
  }

  @Override
  public final void a(boolean visible, boolean keepRotationAndTilt) {
    // Camera changes invalidate the accessibility tree before the base class moves the camera.
    y.invalidateRoot();
    super.a(visible, keepRotationAndTilt);
  }

  @Override
  public final void a(float x2, float y2) {
    y.invalidateRoot();
    super.a(x2, y2);
  }

  @Override
  public boolean dispatchHoverEvent(MotionEvent event) {
    // The accessibility delegate gets the event first; the result is false only if neither handler
    // consumes it.
    if (this.y.dispatchHoverEvent(event)) {
      return true;
    }
    if (super.dispatchHoverEvent(event)) {
      return true;
    }
    return false;
  }

  @Override
  public final w l() {
    return A;
  }

  @Override
  public final void m() {
    // Reapplies the last requested map type so the ambient check in a(int) runs again; with no
    // session provider it does nothing.
    if (A != null) {
      this.a(z);
    }
  }


  @Override
  public final void a(final OnPoiClickListener pickListener) {
    if (pickListener == null) {
      // Null removes the pick listener instead of installing a wrapper.
      this.C().i().setPickListener((ClickableOverlay.PickListener) null);
      return;
    }
    this.C().i().setPickListener(new ClickableOverlay.PickListener() {

      @Override
      public final void onPick(MapPolicy overlay) {
        // Fails unless called on the main thread.
        Preconditions.checkMainThread("Not on the main thread");
        // Only picks on LabelMarker overlays are reported; any other overlay is ignored.
        if (overlay instanceof LabelMarker) {
          MapFeature label = ((LabelMarker) overlay).getLabel();
          String name = label.getDescription();
          com.google.android.m4b.maps.av.c location = label.getBounds();
          // The label bounds' d() and f() form the LatLng, the label description is the name, and
          // the overlay content is cast to String.
          com.google.android.maps.model.MarkerInfo markerInfo = new com.google.android.maps.model.MarkerInfo(
              new com.google.android.maps.model.LatLng(location.d(), location.f()),
              name, (String) overlay.getContent());
          try {
            pickListener.onPoiClick(markerInfo);
          } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
          }
        }
      }

    });
  }

  @Override
  public final void n() {
    super.n();
    // The event logger is flushed after the base class step.
    this.o_4.flush();
  }

  @Override
  public final void o() {
    super.o();
  }

  @Override
  public final void a(String styleParams) {
    // Only takes effect at once when z is 1; otherwise H() passes a null key until the map type
    // returns to 1.
    this.G = styleParams;
    this.H();
  }

  /**
   * Rebuilds the base layer only when the style key or style type differs from the last applied
   * pair (H, F). The key is non-null only when z is 1, and the type is then NORMAL, which meets the
   * check in a_2.a(kind, Resources, String). Example: z = 3 with x.c() true gives key null and type
   * OTHER_BASE.
   */
  private final void H() {
    // Custom styling only applies to the normal map type.
    String newStyleKey = z == 1 ? G : null;
    RenderParams newStyleType = RenderParams.NORMAL;
    // OTHER_BASE is chosen only for a map type other than 1 while x.c() holds.
    if (z != 1 && x.c()) {
      newStyleType = RenderParams.OTHER_BASE;
    }
    // Objects.equals treats two null keys as equal, so a repeat call with the same pair does
    // nothing.
    if (!java.util.Objects.equals(this.H, newStyleKey) || this.F != newStyleType) {
      this.H = newStyleKey;
      this.F = newStyleType;
      // Style data is prepared for the new pair before the layer that uses it is built, the same
      // order the factory uses.
      com.google.android.m4b.maps.be.o.a(newStyleType, B, getResources(), C, D, E, x, H);
      com.google.android.m4b.maps.be.l baseOverlay = k.a(newStyleType, getResources(), H);
      a(baseOverlay);
      // The c(boolean) overlay was built with the old key, so it is turned off and on to rebuild
      // it.
      if (t != null) {
        c(false);
        c(true);
      }
      w();
    }
  }

  @Override
  public final void a(float f) {
    b.setZoom(f);
  }

  @Override
  public final void b(float zoom) {
    // The value is passed to setRotation even though the parameter is named zoom.
    b.setRotation(zoom);
  }

  @Override
  public final void p() {
    b.reset();
  }

  @Override
  public final void a(com.google.android.maps.model.LatLngBounds model) {
    b.setMapModel(model);
  }

  @Override
  public final View d() {
    return this;
  }

  /**
   * Holds the config, tile provider, style parameters and layer controller that every layer
   * builder here reads.
   */
  static class a_2 {
    final com.google.android.m4b.maps.bz.ae a;
    final com.google.android.m4b.maps.bd.g b;
    final String c;
    final com.google.android.m4b.maps.al.g d_3;

    public com.google.android.m4b.maps.be.l a(Resources resources) {
      // Same result as c(Resources): a TRAFFIC layer with the style parameters applied.
      return c(resources);
    }

    public com.google.android.m4b.maps.be.l a(RenderParams renderParams, Resources resources) {
      // Uses the l.b builder and applies no style parameters.
      return com.google.android.m4b.maps.be.l.b(renderParams, resources, a, b);
    }

    public com.google.android.m4b.maps.be.l a(RenderParams renderParams, Resources resources,
        String styleKey) {
      // Style keys are only valid on NORMAL layers; H() and the constructor both respect this.
      Preconditions.checkArgument(styleKey == null || renderParams == RenderParams.NORMAL,
          "Invalid attempt to add styling to non-BASE tiles.");
      com.google.android.m4b.maps.be.l bubbleOverlay =
          com.google.android.m4b.maps.be.l.a(renderParams, resources, a, b, styleKey);
      // Style parameters are applied after the layer is built, on top of any style key.
      u.b(bubbleOverlay, c);
      return bubbleOverlay;
    }

    /**
     * Rebuilds from previous.k() as a NORMAL layer with a new key.
     */
    public com.google.android.m4b.maps.be.l a(com.google.android.m4b.maps.be.l previous,
        Resources resources, String styleKey) {
      com.google.android.m4b.maps.be.l bubbleOverlay =
          com.google.android.m4b.maps.be.l.a(previous.k(), RenderParams.NORMAL, resources, a, b, styleKey);
      u.b(bubbleOverlay, c);
      return bubbleOverlay;
    }

    public as b(Resources resources) {
      // The cast to as assumes this builder returns that subtype; the layer uses the controller's
      // e() value.
      return (as) com.google.android.m4b.maps.be.l.a(resources, d_3.e(), a, b);
    }

    public com.google.android.m4b.maps.be.m c(Resources resources) {
      com.google.android.m4b.maps.be.m terrainLayer =
          com.google.android.m4b.maps.be.l.a(resources, RenderParams.TRAFFIC, a, b);
      u.b(terrainLayer, c);
      return terrainLayer;
    }

    /**
     * Unlike a(kind, Resources, String), this does not apply c.
     */
    public com.google.android.m4b.maps.be.l b(
        RenderParams renderParams, Resources resources) {
      return com.google.android.m4b.maps.be.l.a(renderParams, resources, a, b);
    }

    a_2(com.google.android.m4b.maps.bz.ae config, com.google.android.m4b.maps.bd.g renderer,
        String styleParams, com.google.android.m4b.maps.al.g layerController) {
      this.a = config;
      this.b = renderer;
      this.c = styleParams;
      this.d_3 = layerController;
    }
  }
}
