package com.google.android.m4b.maps.be;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.m4b.maps.overlay.MapState;

/**
 * Turns the gesture detector's callbacks into the map view's: touch-down, press, tap-up,
 * confirmed single tap, long press and double tap reach the view with their screen point; a
 * press is released when the finger lifts or starts to drag. A drag or fling moves the camera of
 * the view's map state, and a double tap the view does not take zooms in there. Scroll, zoom,
 * tilt and rotate gestures can each be switched off; all start on. This detector sees no tilt or
 * rotate gesture, so those two switches are only kept.
 */
public final class q extends GestureDetector.SimpleOnGestureListener {

  private final b view;
  private boolean scrollEnabled = true;
  private boolean zoomEnabled = true;
  private boolean tiltEnabled = true;
  private boolean rotateEnabled = true;

  public q(b view) {
    this.view = view;
  }

  public void a(boolean enabled) {
    scrollEnabled = enabled;
  }

  public boolean b() {
    return scrollEnabled;
  }

  public void b(boolean enabled) {
    zoomEnabled = enabled;
  }

  public boolean c() {
    return zoomEnabled;
  }

  public void c(boolean enabled) {
    tiltEnabled = enabled;
  }

  public boolean d() {
    return tiltEnabled;
  }

  public void d(boolean enabled) {
    rotateEnabled = enabled;
  }

  public boolean e() {
    return rotateEnabled;
  }

  /**
   * The gesture ended: the finger lifted or the touch was cancelled.
   */
  public void a() {
    // Releases the press, as the start of a drag does.
    view.s();
  }

  /**
   * The pick handler hears of every touch-down; the detector must see the rest of the gesture
   * whatever it answers.
   */
  @Override
  public boolean onDown(MotionEvent e) {
    view.e(e.getX(), e.getY());
    return true;
  }

  @Override
  public void onShowPress(MotionEvent e) {
    view.b(e.getX(), e.getY());
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    // The view's answer goes back to the detector.
    return view.c(e.getX(), e.getY());
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    view.d(e.getX(), e.getY());
    // A confirmed tap is always reported handled.
    return true;
  }

  @Override
  public void onLongPress(MotionEvent e) {
    view.f(e.getX(), e.getY());
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    final MapState map = view.t();
    // The overlays are offered the tap first, even when zoom is off. The map zooms in one level
    // about the tap point only when no overlay took it.
    if (!view.a(e) && zoomEnabled && map != null) {
      map.zoomBy(1.0f, e.getX(), e.getY(), 0);
    }
    // Always true, so the detector treats every double tap as handled.
    return true;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    // The press is released before the drag point is reported.
    view.s();
    // The drag point is reported even when scrolling is off.
    view.a(e2.getX(), e2.getY());
    final MapState map = view.t();
    // The detector gives each distance as the last point minus the current one, so a drag to the
    // left has a positive distanceX.
    if (scrollEnabled && map != null) {
      // Started as a gesture (1), as zoomBy and flingBy start theirs.
      map.scrollBy(distanceX, distanceY, 1);
    }
    return true;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    final MapState map = view.t();
    if (scrollEnabled && map != null) {
      // Velocities come from the detector in pixels per second. Unlike scrollBy, this call passes
      // 0.
      map.flingBy(velocityX, velocityY, 0);
    }
    return true;
  }

  /**
   * The map view's side of the gestures.
   */
  public interface b {

    /** A double tap, offered to the overlays; true if one took it. */
    boolean a(MotionEvent event);

    /** The point a drag has reached. */
    void a(float x, float y);

    /** A press held still. */
    void b(float x, float y);

    /** A tap lifted; true if taken. */
    boolean c(float x, float y);

    /** A single tap, confirmed as no double tap. */
    void d(float x, float y);

    /** A touch-down; true if taken. */
    boolean e(float x, float y);

    /** A long press. */
    void f(float x, float y);

    /** Releases the press. */
    void s();

    /** The map state whose camera the gestures move, or null before one is set. */
    MapState t();
  }
}
