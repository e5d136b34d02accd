package com.google.android.m4b.maps.ag.e;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.m4b.maps.be.q;

/**
 * The map view's gesture detector: hands each touch event to the platform's detector, which calls
 * the gesture handler back, and tells the handler when a gesture ends.
 */
public final class b {

  private GestureDetector detector;
  private q handler;

  /**
   * Must be called before a(MotionEvent), which uses both the detector and the handler set here.
   */
  public void a(Context context, q gestureHandler) {
    handler = gestureHandler;
    detector = new GestureDetector(context, gestureHandler);
  }

  public boolean a(MotionEvent event) {
    final boolean handled = detector.onTouchEvent(event);
    final int action = event.getActionMasked();
    // The end is told after the detector has seen the event, so the handler gets the gesture's
    // last callback first. Both up and cancel end a gesture.
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      handler.a();
    }
    return handled;
  }
}
