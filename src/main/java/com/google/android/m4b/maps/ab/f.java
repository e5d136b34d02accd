package com.google.android.m4b.maps.ab;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.listeners.OnMapReadyCallback;
import com.google.android.maps.model.CameraUpdate;
import com.google.android.maps.model.Circle;
import com.google.android.maps.model.CircleOptions;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.Marker;
import com.google.android.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map delegate, in this process: it keeps the markers, circles, camera, zoom limits and
 * settings that GoogleMap sets, and tells the camera listeners when moveCamera moves the camera.
 * It does not draw the map.
 */
public final class f extends Binder implements IInterface {
  private static final String DESCRIPTOR = "com.google.android.m4b.maps.internal.IGoogleMapDelegate";
  /** The reason the move-started listener gets for a move made by code; a gesture is 1. */
  private static final int REASON_DEVELOPER_ANIMATION = 3;

  public final List<Marker> markers = new ArrayList<Marker>();
  public final List<Circle> circles = new ArrayList<Circle>();
  /** The zoom range MapState allows, until the app narrows it. */
  public float minZoom = 2.0F;
  public float maxZoom = 21.0F;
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
  private CameraUpdate camera = CameraUpdate.fromLatLngZoom(new LatLng(0.0D, 0.0D), minZoom);
  /** Counts the moves, so that a move made from a listener replaces the one in progress. */
  private int moves;
  private boolean moving;

  public f() {
    attachInterface(this, DESCRIPTOR);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  /** Gives the map to the callback once the main thread gets to it. */
  public final void getMapAsync(final OnMapReadyCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(this));
  }

  public final Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(this, options);
    markers.add(marker);
    return marker;
  }

  public final Circle addCircle(CircleOptions options) {
    Circle circle = new Circle(this, options);
    circles.add(circle);
    return circle;
  }

  public final CameraUpdate getCameraPosition() {
    return camera;
  }

  /**
   * Moves the camera at once, with the zoom kept within the limits: started, then idle. A move
   * started while another is in progress cancels that one, which then neither lands nor goes idle.
   */
  public final void moveCamera(CameraUpdate update) {
    if (moving && onCameraMoveCanceled != null) {
      onCameraMoveCanceled.a();
    }
    int move = ++moves;
    moving = true;
    if (onCameraMoveStarted != null) {
      onCameraMoveStarted.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION);
    }
    if (move != moves) {
      return;
    }
    camera = CameraUpdate.fromLatLngZoom(update.a, Math.max(minZoom, Math.min(maxZoom, update.b)));
    moving = false;
    if (onCameraIdle != null) {
      onCameraIdle.a();
    }
  }

  /** Finds the delegate behind a binder of this process. */
  public static final class a_2 {
    public static f a(IBinder obj) {
      return obj == null ? null : (f) obj.queryLocalInterface(DESCRIPTOR);
    }
  }
}
