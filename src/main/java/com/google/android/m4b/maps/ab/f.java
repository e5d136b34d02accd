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
import com.google.android.m4b.maps.camera.CameraState;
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

/**
 * The map delegate, in this process: it keeps the markers, the overlays, the settings that
 * GoogleMap sets, and the camera in a {@link MapState}, which keeps the zoom limits and takes the
 * moves. It passes the switches, zoom limits and overlays on to the map view once the fragment
 * has made it; it steps the camera on the main thread as the view's renderer would, on a screen
 * of 256 by 256 pixels, since the renderer stand-in draws nothing.
 */
public final class f extends Binder implements IInterface {
  private static final String DESCRIPTOR = "com.google.android.m4b.maps.internal.IGoogleMapDelegate";
  /** The reason the move-started listener gets for a move made by code; a gesture is 1. */
  private static final int REASON_DEVELOPER_ANIMATION = 3;
  /** The time between two frames while the camera moves, in milliseconds. */
  private static final int FRAME_MS = 16;

  public final List<Marker> markers = new ArrayList<Marker>();
  /** The overlays drawn over the map, the circles' among them. */
  public final List<Overlay> overlays = new ArrayList<Overlay>();
  /**
   * The camera, the map view's once the fragment has made it; gestures move it with the reason 1
   * and code with 3.
   */
  public MapState camera = new MapState((Resources) null);
  private final CameraState screen = new CameraState(CameraState.INITIAL_STATE, 256, 256, 1.0F);
  private final Handler handler = new Handler(Looper.getMainLooper());
  public boolean myLocationEnabled;
  /** The three layer switches GoogleMap.a, b and c set; the callers do not show which is which. */
  public boolean layerA;
  public boolean layerB;
  public boolean layerC;
  /** UiSettings.a; the callers do not show what it is. */
  public boolean uiSettingA;
  public boolean myLocationButtonEnabled;
  public GoogleMap.OnCameraMoveStartedListener onCameraMoveStarted;
  public GoogleMap.g onCameraIdle;
  public GoogleMap.e onCameraMoveCanceled;
  private boolean moving;
  private boolean framePending;
  /** The zoom limits GoogleMap set, which the map view's camera takes over on attach. */
  private float minZoom = 2.0F;
  private float maxZoom = 21.0F;
  /** The map view the fragment made; null until it is made, and for a map with no fragment. */
  private t view;
  /** Steps the camera once, and again after a frame while it still moves (render hint 2). */
  private final Runnable frame = new Runnable() {
    @Override
    public void run() {
      framePending = false;
      if ((camera.updateFrame(screen) & 2) != 0) {
        requestFrame(FRAME_MS);
      }
    }
  };

  public f() {
    attachInterface(this, DESCRIPTOR);
    listenTo(camera);
  }

  /** Each move of the camera is started on the main thread and stepped there until it settles. */
  private void listenTo(MapState state) {
    state.setStepListener(reason -> {
      handler.post(() -> moveStarted(reason));
      requestFrame(0);
    });
    state.setDisplayListener(settled -> handler.post(this::moveEnded));
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  private void requestFrame(int delayMs) {
    if (!framePending) {
      framePending = true;
      handler.postDelayed(frame, delayMs);
    }
  }

  /** A move started while another is in progress cancels that one, which then does not go idle. */
  private void moveStarted(int reason) {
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
   * overlays set so far; from here on they go to it as they are set. The delegate still steps the
   * camera, since the view's renderer stand-in steps no frames.
   */
  public final void attach(t mapView) {
    view = mapView;
    camera = mapView.t();
    listenTo(camera);
    setMyLocationEnabled(myLocationEnabled);
    setLayerA(layerA);
    setLayerB(layerB);
    setLayerC(layerC);
    setUiSettingA(uiSettingA);
    setMyLocationButtonEnabled(myLocationButtonEnabled);
    setMinZoom(minZoom);
    setMaxZoom(maxZoom);
    for (Overlay overlay : overlays) {
      view.a(overlay);
    }
  }

  public final void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
    if (view != null) {
      view.e().a(enabled);
    }
  }

  public final void setLayerA(boolean enabled) {
    layerA = enabled;
    if (view != null) {
      view.a(enabled);
    }
  }

  public final void setLayerB(boolean enabled) {
    layerB = enabled;
    if (view != null) {
      view.b(enabled);
    }
  }

  public final void setLayerC(boolean enabled) {
    layerC = enabled;
    if (view != null) {
      view.c(enabled);
    }
  }

  public final void setUiSettingA(boolean enabled) {
    uiSettingA = enabled;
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
    overlays.remove(overlay);
    if (view != null) {
      view.b(overlay);
    }
  }

  /** Gives the map to the callback once the main thread gets to it. */
  public final void getMapAsync(final OnMapReadyCallback callback) {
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
    ViewportState state = camera.getState();
    return CameraUpdate.fromLatLngZoom(state.getTarget().g(), state.getZoom());
  }

  /**
   * Moves the camera at once, keeping its tilt and bearing; the listeners hear of it on the main
   * thread: started, then idle once the camera has settled within the zoom limits.
   */
  public final void moveCamera(CameraUpdate update) {
    ViewportState state = camera.getState();
    camera.moveTo(new ViewportState(new c(update.a), update.b, state.getTilt(), state.getBearing(), 0.0F),
        0, 0, REASON_DEVELOPER_ANIMATION);
  }

  /** Finds the delegate behind a binder of this process. */
  public static final class a_2 {
    public static f a(IBinder obj) {
      return obj == null ? null : (f) obj.queryLocalInterface(DESCRIPTOR);
    }
  }
}
