/*
 * Robolectric tests for the map fragment and the GoogleMap it hands out. show builds a resumed
 * activity, asks for the map, adds the fragment and runs the main looper so the callback has fired
 * on return. listen records camera callbacks into events as plain strings, and awaitIdle keeps
 * pumping the looper until "idle" shows up. Each test then checks the exact sequence of recorded
 * strings and what the camera reads back.
 */
package com.google.android.m4b.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import com.google.android.m4b.maps.al.u;
import com.google.android.maps.model.Circle;
import com.google.android.maps.model.CircleOptions;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.Marker;
import com.google.android.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SupportMapFragmentTest {
  private final List<String> events = new ArrayList<>();
  private ActivityController<FragmentActivity> activity;

  @After
  public void tearDown() {
    // Every test must call show, because only show assigns activity.
    activity.pause().stop().destroy();
  }

  private void listen(GoogleMap map) {
    // The reason code is recorded as a number, so the assertions compare strings such as "started
    // 3".
    map.setOnCameraMoveStartedListener(reason -> events.add("started " + reason));
    map.a((GoogleMap.g) () -> events.add("idle"));
    map.a((GoogleMap.e) () -> events.add("canceled"));
  }

  /** Shows a map fragment in a resumed activity, asking for its map first, as the app does. */
  private SupportMapFragment show(OnMapReadyCallback callback) {
    activity = Robolectric.buildActivity(FragmentActivity.class).setup();
    SupportMapFragment fragment = new SupportMapFragment();
    fragment.getMapAsync(callback);
    activity.get().getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commit();
    // Runs the queued commit and the map callback on the main looper, so the caller's list holds
    // the map when show returns.
    ShadowLooper.idleMainLooper();
    return fragment;
  }

  /** Lets the map view draw its frames until the camera went idle. */
  private void awaitIdle() throws InterruptedException {
    // Polls at most 500 times with 20 ms sleeps, about 10 s in all, so a camera that never settles
    // fails on the next assertion instead of hanging.
    for (int i = 0; i < 500 && !events.contains("idle"); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
  }

  @Test
  public void getMapAsyncGivesAMapThatKeepsShapesAndMovesTheCamera() throws Exception {
    List<GoogleMap> ready = new ArrayList<>();
    show(ready::add);
    GoogleMap map = ready.get(0);

    Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(1, 2)));
    Circle circle = map.addCircle(new CircleOptions().center(new LatLng(1, 2)).radius(300d));
    // The test expects the marker in the delegate's markers and the circle among its overlays, one
    // entry each.
    assertEquals(Arrays.asList(marker), map.delegate.markers);
    assertEquals(1, map.delegate.overlays.size());
    // The assertion below expects both lists to be empty once a() has been called on each shape.
    marker.a();
    circle.a();
    assertTrue(map.delegate.markers.isEmpty() && map.delegate.overlays.isEmpty());

    listen(map);
    map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(35.68, 139.76), 15f));
    awaitIdle();
    // Exactly one start and one idle are expected for a single move, with no cancel.
    assertEquals(Arrays.asList("started 3", "idle"), events);
    // The camera is expected to read back the requested target and zoom within 1e-6.
    assertEquals(35.68, map.a().a.a, 1e-6);
    assertEquals(139.76, map.a().a.b, 1e-6);
    assertEquals(15f, map.a().b, 0);
  }

  @Test
  public void theZoomStaysWithinTheLimitsAndAMoveFromAListenerCancelsTheOneInProgress()
      throws Exception {
    List<GoogleMap> ready = new ArrayList<>();
    show(ready::add);
    GoogleMap map = ready.get(0);
    listen(map);
    map.b(19f);
    map.a(14f);
    map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(1, 2), 21f));
    // With 19 and 14 passed first, a requested zoom of 21 reads back as 19 and 3 reads back as 14,
    // checked straight away without waiting for frames.
    assertEquals(19f, map.a().b, 0);
    map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(1, 2), 3f));
    assertEquals(14f, map.a().b, 0);
    awaitIdle();
    // Cleared so the list below holds only the second scenario.
    events.clear();

    map.setOnCameraMoveStartedListener(reason -> {
      events.add("started " + reason);
      // Only the first start issues a second move; without the size check every start would issue
      // another and the camera would never settle.
      if (events.size() == 1) {
        map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(3, 4), 16f));
      }
    });
    map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(1, 2), 15f));
    awaitIdle();
    // The second move interrupts the first, and the camera ends at (3, 4) at zoom 16, not at the
    // first target.
    assertEquals(Arrays.asList("started 3", "canceled", "started 3", "idle"), events);
    assertEquals(3, map.a().a.a, 1e-6);
    assertEquals(16f, map.a().b, 0);
  }

  @Test
  public void aPausedMapViewStepsNoFrameAndGoesOnOnceResumed() throws Exception {
    List<GoogleMap> ready = new ArrayList<>();
    show(ready::add);
    listen(ready.get(0));
    activity.pause();
    ready.get(0).a(CameraUpdateFactory.newLatLngZoom(new LatLng(1, 2), 15f));
    // While paused, 300 ms of waiting plus a looper run yields only the start, with no idle.
    Thread.sleep(300);
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList("started 3"), events);
    activity.resume();
    awaitIdle();
    assertEquals(Arrays.asList("started 3", "idle"), events);
  }

  @Test
  public void theFragmentsViewIsTheVectorMapViewThatTheMapsSwitchesAndCirclesReach() {
    List<GoogleMap> ready = new ArrayList<>();
    // As the app does, the switches are set when the map is ready, before the view is made.
    SupportMapFragment fragment = show(map -> {
      map.d(true);
      ready.add(map);
    });
    u view = (u) fragment.getView();
    // The switch passed as true in the ready callback is expected to read back true from the
    // fragment's view.
    assertTrue(view.e().a());

    // Overlay counts are taken relative to this baseline, so the test does not depend on how many
    // layers the view starts with.
    int overlays = view.C().d().size();
    Circle circle = ready.get(0).addCircle(new CircleOptions().center(new LatLng(1, 2)).radius(9d));
    assertEquals(overlays + 1, view.C().d().size());
    circle.a();
    ready.get(0).d(false);
    // After a() on the circle and d(false), the count returns to the baseline and the switch reads
    // false.
    assertEquals(overlays, view.C().d().size());
    assertFalse(view.e().a());
  }
}
