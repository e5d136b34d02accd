package com.google.android.m4b.maps.al;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.m4b.maps.bz.e;
import com.google.android.m4b.maps.bz.p;
import com.google.android.m4b.maps.bz.s;
import com.google.android.m4b.maps.bz.w;
import com.google.android.m4b.maps.listeners.IOnMapClickListener;
import com.google.android.m4b.maps.listeners.OnMapLongClickListener;
import com.google.android.m4b.maps.listeners.OnPoiClickListener;
import com.google.android.m4b.maps.overlay.BubbleOverlay;
import com.google.android.m4b.maps.overlay.MapState;
import com.google.android.m4b.maps.overlay.Overlay;
import com.google.android.m4b.maps.streetview.af;
import com.google.android.m4b.maps.streetview.av;
import com.google.android.m4b.maps.streetview.bo;
import com.google.android.maps.model.LatLngBounds;

/**
 * The map view as the overlay manager {@link k}, the snapshot helper {@link o} and the map's
 * delegate see it.
 */
public interface t {

  /**
   * The marker manager builds its bubble overlay from these resources.
   */
  Resources getResources();

  /** Asks for a new frame. */
  void b();

  /** The camera that the view's gestures move. */
  MapState t();

  /** Sets the receiver of the map's shape events; null clears it. */
  void a(t.a_2 interceptor);

  /** Adds an overlay to the map. */
  void a(Overlay overlay);

  /** Removes an overlay from the map. */
  void b(Overlay overlay);

  /** Tears the view down. */
  void a();

  /** The view itself, to put in a layout. */
  View d();

  /** Sets the map type: 0 none, 1 normal, 2 satellite, 3 terrain, 4 hybrid. */
  void a(int mapType);

  /** Turns the traffic layer on or off; returns the requested state. */
  boolean a(boolean enabled);

  /** Turns the indoor layer on or off; returns whether it is on. */
  boolean b(boolean enabled);

  /** Turns the layer over the base layer's tiles on or off; returns the requested state. */
  boolean c(boolean enabled);

  /** Sets the custom style of the normal map type; null clears it. */
  void a(String styleParams);

  /** Sets the markers the map spotlights; null spotlights none. */
  void a(com.google.android.m4b.maps.q.b markers);

  void a(IOnMapClickListener listener);

  void a(OnMapLongClickListener listener);

  void a(OnPoiClickListener listener);

  /** The lowest zoom the camera may take. */
  void a(float zoom);

  /** The highest zoom the camera may take. */
  void b(float zoom);

  /** Drops the zoom limits and the camera's bounds. */
  void p();

  /** Keeps the camera's target in the bounds. */
  void a(LatLngBounds bounds);

  /** The info bubble. */
  BubbleOverlay c();

  /**
   * The my-location switch; the delegate's setMyLocationEnabled calls its a(boolean).
   */
  bo e();

  p.a_2 f();

  s g();

  /**
   * The UI settings; the delegate sets its two switches through a and b.
   */
  av.a_2 h();

  e i();

  af j();

  void k();

  w l();

  /** Sets the map type again after the session's ambient state changed. */
  void m();

  /**
   * Stops drawing frames; SupportMapFragment calls it in onPause, before super.onPause().
   */
  void n();

  /**
   * Starts drawing frames; SupportMapFragment calls it in onResume, after super.onResume().
   */
  void o();

  /** The map's picture, drawn into the given bitmap when one is passed. */
  Bitmap a(Bitmap bitmap);

  /**
   * Receives the map's shape events.
   */
  interface a_2 {
  }
}
