package com.google.android.m4b.maps.ab;

import android.content.res.Resources;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.al.t;
import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.listeners.OnMapReadyCallback;
import com.google.android.m4b.maps.overlay.MapState;
import com.google.android.m4b.maps.overlay.Overlay;
import com.google.android.maps.model.CameraUpdate;
import com.google.android.maps.model.Circle;
import com.google.android.maps.model.CircleOptions;
import com.google.android.maps.model.Marker;
import com.google.android.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The map delegate, in this process: it keeps the markers, the overlays, the settings that
 * GoogleMap sets, and the camera in a {@link MapState}, which keeps the zoom limits and takes the
 * moves. It passes the switches, zoom limits and overlays on to the map view once the fragment
 * has made it, and the camera's moves on to GoogleMap's listeners, on the main thread.
 */
public final class f extends Binder implements IInterface {
  /**
   * attachInterface with this descriptor is what lets a_2.a find this object through
   * queryLocalInterface.
   */
  private static final String DESCRIPTOR = "com.google.android.m4b.maps.internal.IGoogleMapDelegate";
  /** The reason the move-started listener gets for a move made by code; a gesture is 1. */
  private static final int REASON_DEVELOPER_ANIMATION = 3;

  /**
   * Markers are only collected here; attach passes the overlays to the map view, not this list.
   */
  public final List<Marker> markers = new ArrayList<Marker>();
  /** The overlays drawn over the map, the circles' among them. */
  public final List<Overlay> overlays = new ArrayList<Overlay>();
  /**
   * The camera, the map view's once the fragment has made it; gestures move it with the reason 1
   * and code with 3.
   */
  public MapState camera = new MapState((Resources) null);
  /**
   * Every listener call goes through this main-looper handler, whichever thread the camera reports
   * from.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  public boolean myLocationEnabled;
  private boolean trafficEnabled;
  private boolean indoorEnabled;
  /** The map view's layer over the base layer's tiles. */
  private boolean layerOverBaseEnabled;
  /** The switch that UiSettings.a sets in the map view's UI settings. */
  private boolean uiSettingsSwitch;
  public boolean myLocationButtonEnabled;
  public GoogleMap.OnCameraMoveStartedListener onCameraMoveStarted;
  public GoogleMap.g onCameraIdle;
  public GoogleMap.e onCameraMoveCanceled;
  /**
   * Read and written only on the main thread, because moveStarted and moveEnded run only from
   * handler posts.
   */
  private boolean moving;
  /** The moves started so far, counted as the camera takes them. */
  private final AtomicInteger moves = new AtomicInteger();
  /** The zoom limits GoogleMap set, which the map view's camera takes over on attach. */
  private float minZoom = 2.0F;
  /**
   * Default maximum zoom, applied on attach like the minimum unless GoogleMap changed it first.
   */
  private float maxZoom = 21.0F;
  /** The map view the fragment made; null until it is made, and for a map with no fragment. */
  private t view;

  public f() {
    // Registered in the constructor, before any lookup through a_2.a can happen.
    attachInterface(this, DESCRIPTOR);
    // Listens to the placeholder camera, so moves made before attach still reach the listeners.
    listenTo(camera);
  }

  /**
   * The camera's moves start, and settle in the map view's frames; the listeners hear of both on
   * the main thread. A settling told after a later move started is dropped: that move goes idle
   * in its turn.
   */
  private void listenTo(MapState state) {
    state.setStepListener(reason -> {
      // The count rises before the post, so a settling already posted sees a newer count and is
      // dropped. For example, a settle reads 4; a new move raises the count to 5 before the post
      // runs, so move 4 gets no idle.
      moves.incrementAndGet();
      handler.post(() -> moveStarted(reason));
    });
    state.setDisplayListener(settled -> {
      int move = moves.get();
      handler.post(() -> {
        if (move == moves.get()) {
          moveEnded();
        }
      });
    });
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  /** A move started while another is in progress cancels that one, which then does not go idle. */
  private void moveStarted(int reason) {
    // A second start with no idle in between fires canceled first, then started.
    if (moving && onCameraMoveCanceled != null) {
      onCameraMoveCanceled.a();
    }
    moving = true;
    if (onCameraMoveStarted != null) {
      onCameraMoveStarted.onCameraMoveStarted(reason);
    }
  }

  private void moveEnded() {
    moving = false;
    if (onCameraIdle != null) {
      onCameraIdle.a();
    }
  }

  /**
   * Takes the fragment's map view and its camera, and gives it the switches, zoom limits and
   * overlays set so far; from here on they go to it as they are set.
   */
  public final void attach(t mapView) {
    view = mapView;
    // Switch to the view's camera before the zoom limits below are set, so the limits land on it.
    camera = mapView.t();
    listenTo(camera);
    // With view set, each setter now reaches the view, replaying the values stored so far.
    setMyLocationEnabled(myLocationEnabled);
    setTrafficEnabled(trafficEnabled);
    setIndoorEnabled(indoorEnabled);
    setLayerOverBaseEnabled(layerOverBaseEnabled);
    setUiSettingsSwitch(uiSettingsSwitch);
    setMyLocationButtonEnabled(myLocationButtonEnabled);
    setMinZoom(minZoom);
    setMaxZoom(maxZoom);
    // These are the overlays added before attach; later ones go to the view through addOverlay.
    for (Overlay overlay : overlays) {
      view.a(overlay);
    }
  }

  public final void setMyLocationEnabled(boolean enabled) {
    // Stored either way, so attach can replay the value if the view comes later.
    myLocationEnabled = enabled;
    if (view != null) {
      view.e().a(enabled);
    }
  }

  public final void setTrafficEnabled(boolean enabled) {
    trafficEnabled = enabled;
    if (view != null) {
      view.a(enabled);
    }
  }

  public final void setIndoorEnabled(boolean enabled) {
    indoorEnabled = enabled;
    if (view != null) {
      view.b(enabled);
    }
  }

  public final void setLayerOverBaseEnabled(boolean enabled) {
    layerOverBaseEnabled = enabled;
    if (view != null) {
      view.c(enabled);
    }
  }

  public final void setUiSettingsSwitch(boolean enabled) {
    uiSettingsSwitch = enabled;
    if (view != null) {
      view.h().a(enabled);
    }
  }

  public final void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
    if (view != null) {
      view.h().b(enabled);
    }
  }

  public final void addOverlay(Overlay overlay) {
    overlays.add(overlay);
    if (view != null) {
      view.a(overlay);
    }
  }

  public final void removeOverlay(Overlay overlay) {
    // The list removes by equals, and the view is told whenever one is attached.
    overlays.remove(overlay);
    if (view != null) {
      view.b(overlay);
    }
  }

  /** Gives the map to the callback once the main thread gets to it. */
  public final void getMapAsync(final OnMapReadyCallback callback) {
    // Posted even when already on the main thread, so the callback runs after this call returns.
    handler.post(() -> callback.onMapReady(this));
  }

  public final Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(this, options);
    markers.add(marker);
    return marker;
  }

  public final Circle addCircle(CircleOptions options) {
    return new Circle(this, options);
  }

  public final void setMinZoom(float zoom) {
    minZoom = zoom;
    camera.setZoom(zoom);
  }

  public final void setMaxZoom(float zoom) {
    maxZoom = zoom;
    camera.setRotation(zoom);
  }

  public final CameraUpdate getCameraPosition() {
    // Only the target and zoom are returned; tilt and bearing are left out.
    ViewportState state = camera.getState();
    return CameraUpdate.fromLatLngZoom(state.getTarget().g(), state.getZoom());
  }

  /**
   * Moves the camera at once, keeping its tilt and bearing; the listeners hear of it on the main
   * thread: started, then idle once the camera has settled within the zoom limits.
   */
  public final void moveCamera(CameraUpdate update) {
    ViewportState state = camera.getState();
    // Tilt and bearing carry over from the current state, and the step listener reports this move
    // with reason 3.
    camera.moveTo(new ViewportState(new c(update.a), update.b, state.getTilt(), state.getBearing(), 0.0F),
        0, 0, REASON_DEVELOPER_ANIMATION);
  }

  /** Finds the delegate behind a binder of this process. */
  public static final class a_2 {
    public static f a(IBinder obj) {
      // A null binder gives null, and so does a binder from another process or with another
      // descriptor, since queryLocalInterface finds nothing.
      return obj == null ? null : (f) obj.queryLocalInterface(DESCRIPTOR);
    }
  }
}
