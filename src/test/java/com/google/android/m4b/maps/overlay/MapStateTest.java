/*
 * Drives MapState through animated camera changes under Robolectric. Each test starts a move such
 * as moveTo, zoomBy, scrollBy, flingBy or tiltBy. It then steps updateFrame with real 16 ms sleeps
 * until the call returns 0, and checks the resting ViewportState. The change and display listeners
 * record into lists that setUp clears, so each test sees only its own events. The CameraState
 * built in setUp is passed on every frame and follows the map state.
 */
package com.google.android.m4b.maps.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import com.google.android.m4b.maps.av.bk;
import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.LatLngBounds;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapStateTest {
  /**
   * Each entry is "change" followed by both booleans run together, e.g. "change falsetrue" for
   * background false and round true.
   */
  private final List<String> events = new ArrayList<>();
  private final List<ViewportState> settled = new ArrayList<>();
  private MapState map;
  private CameraState camera;

  @Before
  public void setUp() {
    map = new MapState(RuntimeEnvironment.getApplication().getResources());
    map.setChangeListener((background, round) -> events.add("change " + background + round));
    map.setDisplayListener(settled::add);
    camera = new CameraState(map.getState(), 512, 512, 1.0f);
    // The first move after setChangeListener jumps; start at zoom 10 over (0, 0).
    map.moveTo(new ViewportState(new c(0, 0), 10.0f, 0.0f, 0.0f, 0.0f), -1, -1, 0);
    // Finishes the setUp move so every test begins at rest; the clears then drop what that move
    // reported.
    run();
    events.clear();
    settled.clear();
  }

  /** Steps frames 16 ms apart until the camera rests; returns the number of frames. */
  private int run() {
    // Starts at 1 to count the final updateFrame call, the one that returns 0.
    int frames = 1;
    while (map.updateFrame(camera) != 0) {
      SystemClock.sleep(16);
      frames++;
      // Stops a stuck animation after about 16 s with a failure rather than an endless loop.
      assertTrue("camera never settles", frames < 1000);
    }
    return frames;
  }

  @Test
  public void moveToAnimatesToTheConstrainedTargetAndTellsTheListeners() {
    List<Integer> still = new ArrayList<>();
    map.setFrameListener(state -> still.add(0));
    c target = new c(1 << 20, -(1 << 20));
    map.moveTo(new ViewportState(target, 25.0f, 0.0f, 90.0f, 0.0f), -1, -1, 0);
    // The change listener fires when moveTo is called, before any frame runs.
    assertEquals("[change falsetrue]", events.toString());
    // A short move takes 1050 ms and more with the zoom change: dozens of 16 ms frames.
    assertTrue(run() > 50);
    ViewportState end = map.getState();
    assertEquals(target, end.getTarget());
    // The requested zoom of 25 is clamped to 21.
    assertEquals(21.0f, end.getZoom(), 0.0f);
    assertEquals(90.0f, end.getBearing(), 0.0f);
    assertEquals(1, settled.size());
    assertEquals(end, settled.get(0));
    assertEquals(21.0f, camera.getZoom(), 0.0f);
    // The frame listener fired exactly once during the whole move.
    assertEquals(1, still.size());
  }

  @Test
  public void zoomByEasesToTheNewZoomAboutThePivot() {
    // zoomBy returns the target zoom at once: 10 + 3 = 13. The pivot (256, 256) is the centre of
    // the 512 by 512 view, so the target stays at (0, 0).
    assertEquals(13.0f, map.zoomBy(3.0f, 256.0f, 256.0f, 0), 0.0f);
    run();
    assertEquals(13.0f, map.getState().getZoom(), 0.01f);
    assertEquals(new c(0, 0), map.getState().getTarget());
    assertEquals(1, settled.size());
    // Past the highest zoom the state does not change and no animation starts.
    map.moveTo(new ViewportState(new c(0, 0), 21.0f, 0.0f, 0.0f, 0.0f), 0, 0, 0);
    run();
    events.clear();
    // 21 + 1 is clamped back to 21, and no change event is sent.
    assertEquals(21.0f, map.zoomBy(1.0f, 0.0f, 0.0f, 0), 0.0f);
    assertEquals("[]", events.toString());
  }

  @Test
  public void scrollByPansByThePixelsGiven() {
    map.scrollBy(100.0f, -50.0f, 0);
    run();
    // At zoom 10 a pixel is 2^12 world units; the target moves 100 px right and 50 px up.
    assertEquals(new c(100 << 12, 50 << 12), map.getState().getTarget());
    assertEquals(1, settled.size());
  }

  @Test
  public void flingByGlidesToAStopInsideTheTargetBox() {
    map.flingBy(3000.0f, 0.0f, 0);
    run();
    // 3 px/ms decaying by e^(-0.006 t) until 0.15 px/ms covers about (3 - 0.15) / 0.006 = 475 px.
    int moved = -map.getState().getTarget().a() >> 12;
    // The wide window allows for real frame timing.
    assertTrue(String.valueOf(moved), moved > 440 && moved < 500);
    assertEquals(0, map.getState().getTarget().b());

    map.setMapModel(new LatLngBounds(new LatLng(-1.0, -1.0), new LatLng(1.0, 1.0)));
    map.flingBy(6000.0f, 6000.0f, 0);
    run();
    // A strong diagonal fling ends pinned to a corner of the box given to setMapModel.
    assertEquals(new c(bk.b(-1.0), bk.c(1.0)), map.getState().getTarget());
    assertNull(map.getPreviousState());
  }

  @Test
  public void constraintsBoundZoomAndTiltAndMovesCrossTheDateLineTheShortWay() {
    map.setTilt(0.0f);
    // After setTilt(0), tiltBy cannot raise the tilt.
    map.tiltBy(80.0f, 0, 0);
    run();
    assertEquals(0.0f, map.getState().getTilt(), 0.0f);
    // The map's minimum and maximum zoom go through setZoom and setRotation; reset drops them.
    map.setZoom(5.0f);
    map.setRotation(8.0f);
    map.moveTo(new ViewportState(new c(0, 0), 12.0f, 0.0f, 0.0f, 0.0f), 0, 0, 0);
    run();
    // The target zoom of 12 is held down to 8, the value set through setRotation.
    assertEquals(8.0f, map.getState().getZoom(), 0.0f);
    map.reset();
    // 2^20 world units inside the positive edge at 2^29; west lies the same distance inside the
    // negative edge.
    c east = new c((1 << 29) - (1 << 20), 0);
    map.moveTo(new ViewportState(east, 12.0f, 0.0f, 0.0f, 0.0f), 0, 0, 0);
    run();
    // After reset the same kind of move keeps zoom 12.
    assertEquals(12.0f, map.getState().getZoom(), 0.0f);

    c west = new c(-(1 << 29) + (1 << 20), 0);
    map.moveTo(new ViewportState(west, 12.0f, 0.0f, 0.0f, 0.0f), -1, -1, 0);
    // Frames are stepped by hand here so each one can be checked.
    while (map.updateFrame(camera) != 0) {
      // Every frame stays within 2^20 of an edge, so the path crosses the edge (2 * 2^20 wide)
      // rather than passing through 0 (nearly 2^30 wide).
      assertTrue(Math.abs(map.getState().getTarget().a()) >= (1 << 29) - (1 << 20));
      SystemClock.sleep(16);
    }
    assertEquals(west, map.getState().getTarget());
  }
}
