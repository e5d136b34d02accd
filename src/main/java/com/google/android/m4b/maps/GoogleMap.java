package com.google.android.m4b.maps;

import com.google.android.m4b.maps.ab.f;
import com.google.android.maps.model.CameraUpdate;
import com.google.android.maps.model.Circle;
import com.google.android.maps.model.CircleOptions;
import com.google.android.maps.model.Marker;
import com.google.android.maps.model.MarkerOptions;

/**
 * The map the app works with; it passes everything to the map delegate.
 */
public final class GoogleMap {
  /**
   * Every call below goes straight to this delegate; GoogleMap keeps no state of its own.
   */
  final f delegate;

  GoogleMap(f delegate) {
    this.delegate = delegate;
  }

  /** Shows or hides the device's location. */
  public final void d(boolean enabled) {
    delegate.setMyLocationEnabled(enabled);
  }

  /**
   * Traffic switch; the delegate stores it and passes it to the map view once one is attached.
   */
  public final void a(boolean enabled) {
    delegate.setTrafficEnabled(enabled);
  }

  /**
   * Indoor switch, stored and passed on the same way.
   */
  public final void b(boolean enabled) {
    delegate.setIndoorEnabled(enabled);
  }

  /**
   * The layer over the base tiles, stored and passed on the same way.
   */
  public final void c(boolean enabled) {
    delegate.setLayerOverBaseEnabled(enabled);
  }

  /**
   * Returns a new UiSettings on each call, but all of them share this delegate and its settings.
   */
  public final UiSettings b() {
    return new UiSettings(delegate);
  }

  /** Sets the largest zoom the camera may take. */
  public final void b(float maxZoom) {
    delegate.setMaxZoom(maxZoom);
  }

  /** Sets the smallest zoom the camera may take. */
  public final void a(float minZoom) {
    delegate.setMinZoom(minZoom);
  }

  /** Returns the camera. */
  public final CameraUpdate a() {
    return delegate.getCameraPosition();
  }

  /** Moves the camera. */
  public final void a(CameraUpdate update) {
    delegate.moveCamera(update);
  }

  public final Marker addMarker(MarkerOptions options) {
    return delegate.addMarker(options);
  }

  public final Circle addCircle(CircleOptions options) {
    return delegate.addCircle(options);
  }

  /**
   * Replaces any earlier listener, and null stops the calls. It runs on the main thread with
   * reason 1 for a gesture and 3 for moveCamera.
   */
  public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
    delegate.onCameraMoveStarted = listener;
  }

  /** Sets the listener called when the camera stops. */
  public final void a(g listener) {
    // Replaces any earlier listener, and null stops the calls.
    delegate.onCameraIdle = listener;
  }

  /** Sets the listener called when a camera move is cut short by another. */
  public final void a(e listener) {
    delegate.onCameraMoveCanceled = listener;
  }

  public interface OnCameraMoveStartedListener {
    /** reason is 1 for a gesture. */
    void onCameraMoveStarted(int reason);
  }

  /** Camera idle. */
  public interface g {
    void a();
  }

  /** Camera move canceled. */
  public interface e {
    void a();
  }
}
