/*
 * Sends synthetic touch events to an ao map view and checks where taps, long presses and drags end
 * up. setUp lays out a 480 by 800 view over a MapState and installs a listener that records taps
 * and long presses with their map position. A Runnable passed to the constructor records
 * "untaken". It then moves the camera to target and steps frames until the move settles, so the
 * view centre maps to target. Each gesture posts its events, then idles the main looper so the
 * gesture timers run.
 */
package com.google.android.m4b.maps.be;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.overlay.MapState;
import com.google.android.m4b.maps.overlay.Overlay;
import com.google.android.m4b.maps.overlay.OverlayEvent;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapViewGesturesTest {
  private final List<String> heard = new ArrayList<>();
  /**
   * The camera target, (1048576, -1048576); both tests expect a centre-screen gesture to report
   * exactly this point.
   */
  private final c target = new c(1 << 20, -(1 << 20));
  private c position;
  private MapState map;
  private ao view;

  /** An overlay that takes taps and long presses while told to, and counts the taps it is asked. */
  private static final class Taker extends Overlay {
    /**
     * Tests change takes between gestures to switch the overlay from taking events to passing them
     * on.
     */
    boolean takes;
    int asked;

    Taker(boolean takes) {
      this.takes = takes;
    }

    @Override
    public OverlayEvent getType() {
      return OverlayEvent.UNUSED;
    }

    @Override
    public void drawLayer(MapView mapView, CameraState camera, ViewState state) {
    }

    @Override
    public boolean onSingleTap(float x, float y, c point, CameraState camera) {
      // asked counts calls, whatever is returned, so the test can tell which overlays were offered
      // the tap.
      asked++;
      return takes;
    }

    @Override
    public boolean onTouchUp(float x, float y, c point, CameraState camera) {
      // Touch-up uses the same switch, so an overlay that takes taps also takes the end of a
      // press.
      return takes;
    }
  }

  @Before
  public void setUp() {
    Context context = RuntimeEnvironment.getApplication();
    // The Runnable records "untaken"; in the first test it is heard after the listener's "tap"
    // when no overlay takes the tap.
    view = new ao(context, context.getResources(), null, () -> heard.add("untaken"), null, null,
        null, null);
    // A 480 by 800 layout puts the centre at (240, 400), where tapCentre and the long press touch.
    view.layout(0, 0, 480, 800);
    map = new MapState(context.getResources());
    view.a(map);
    view.a(new ao.b() {
      @Override
      public void a(c geoPos) {
        heard.add("long press");
        position = geoPos;
      }

      @Override
      public void b(c geoPos) {
        heard.add("tap");
        position = geoPos;
      }
    });
    map.moveTo(new ViewportState(target, 10.0f, 0.0f, 0.0f, 0.0f), -1, -1, 0);
    // Steps frames until updateFrame reports 0. The 16 ms sleep lets the Robolectric clock move so
    // the animated move can finish, and the loop has no cap of its own.
    while (map.updateFrame(new CameraState(map.getState(), 480, 800, 1.0f)) != 0) {
      SystemClock.sleep(16);
    }
  }

  private void touch(int action, float x, float y, long downTime, long eventTime) {
    MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
    view.onTouchEvent(event);
    // Recycling returns the event to Android's pool once onTouchEvent has handled it.
    event.recycle();
  }

  /** Lets the detector's timers run, which confirm a single tap and fire a long press. */
  private static void idle(int ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private void tapCentre() {
    long now = SystemClock.uptimeMillis();
    touch(MotionEvent.ACTION_DOWN, 240, 400, now, now);
    touch(MotionEvent.ACTION_UP, 240, 400, now, now + 50);
    // 400 ms after the up event is enough for the detector to settle the gesture as a single tap
    // before the assertions run.
    idle(400);
  }

  private void drag() {
    long now = SystemClock.uptimeMillis();
    // The finger moves right in 100 px steps over 60 ms, which the view treats as a drag.
    touch(MotionEvent.ACTION_DOWN, 100, 400, now, now);
    touch(MotionEvent.ACTION_MOVE, 200, 400, now, now + 20);
    touch(MotionEvent.ACTION_MOVE, 300, 400, now, now + 40);
    touch(MotionEvent.ACTION_UP, 300, 400, now, now + 60);
    idle(400);
  }

  @Test
  public void theTopmostOverlayTakesATapAndAnUntakenTapReachesTheListenerWithItsPosition() {
    Taker below = new Taker(true);
    Taker top = new Taker(true);
    view.a(below);
    view.a(top);

    tapCentre();
    // The overlay added last is asked first; because it takes the tap, the one below is never
    // asked.
    assertEquals(1, top.asked);
    assertEquals(0, below.asked);
    assertEquals("[]", heard.toString());

    top.takes = false;
    below.takes = false;
    tapCentre();
    // With both overlays declining, the listener hears "tap" first and the Runnable follows.
    assertEquals("[tap, untaken]", heard.toString());
    // The centre of the untilted view is the camera's target.
    assertEquals(target, position);
  }

  @Test
  public void anUntakenLongPressReachesTheListenerAndTheScrollSwitchStopsDrags() {
    view.a(new Taker(false));
    long now = SystemClock.uptimeMillis();
    touch(MotionEvent.ACTION_DOWN, 240, 400, now, now);
    // Holding for 1000 ms of looper time lets the long-press timer fire before the up event
    // arrives.
    idle(1000);
    touch(MotionEvent.ACTION_UP, 240, 400, now, now + 1000);
    assertEquals("[long press]", heard.toString());
    assertEquals(target, position);

    heard.clear();
    // Each camera step reports through this listener, so any movement caused by a drag shows up in
    // heard.
    map.setStepListener(flags -> heard.add("camera moves"));
    // With e(false) the drag moves nothing; e(true) restores dragging, so the same gesture then
    // reports camera steps.
    view.e(false);
    drag();
    assertTrue(heard.isEmpty());
    view.e(true);
    drag();
    assertFalse(heard.isEmpty());
  }
}
