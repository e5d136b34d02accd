/*
 * These tests open MapsActivity directly, with a local API server that serves no news, fine
 * location permission granted and the GPS provider on. Fixes are given through the shadow
 * LocationManager, and pin changes through LocationState, the user repository's driver states and
 * EventBroadcaster. Gestures are given as dispatched MotionEvents. The resulting map state is read
 * from the map fragment's fields through ReflectionHelpers. The main looper is driven three ways:
 * idle runs tasks due now, frames advances the clock 200 ms, and framesUntil advances it in steps
 * while polling a condition. The last test runs without PlayServicesPresent to cover the screen's
 * fallback dialog.
 */
package com.ixrador.ixrador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.m4b.maps.SupportMapFragment;
import com.google.android.m4b.maps.ab.f;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.overlay.CircleOverlay;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrador.ixrador.ApiServerRule;
import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.FreshProcess;
import com.ixrador.ixrador.GeocoderInTokyo;
import com.ixrador.ixrador.IxradorApplication;
import com.ixrador.ixrador.IxradorService;
import com.ixrador.ixrador.PlayServicesPresent;
import com.ixrador.ixrador.R;
import com.ixrador.ixrador.ServerJobsTest;
import com.ixrador.ixrador.fragment.MapFragment;
import com.ixrador.ixrador.fragment.SettingsFragment;
import com.ixrador.ixrador.location.LocationState;
import com.ixrador.ixrador.model.FCLocation;
import com.ixrador.ixrador.status.DriverStatus;
import com.ixrador.ixrador.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The map screen opened directly, as the notifications open it.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsScreenTest {
    /** The API server stand-in, with no news, whose dialog would cover the screen. */
    @Rule public ApiServerRule api = new ApiServerRule(data -> data.add("news", new JsonArray()));
    /**
     * Set by each test. tearDown pauses, stops and destroys it when it is set.
     */
    private ActivityController<MapsActivity> maps;
    /**
     * Only the taxi test creates the service; tearDown destroys it when it is set.
     */
    private ServiceController<IxradorService> service;

    @Before
    public void setUp() {
        FreshProcess.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Without the location permission and an enabled GPS provider, simulated fixes would not
        // reach the screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // Either controller may be null, because not every test builds both.
        if (service != null) {
            service.destroy();
        }
        if (maps != null) {
            maps.pause().stop().destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The services started so far; Firebase Analytics starts its own too. */
    private List<String> startedServices() {
        List<String> names = new ArrayList<>();
        // Each call takes an intent off the shadow's queue of started services, so a second call
        // returns only the services started since.
        for (Intent intent; (intent = shadowOf(maps.get()).getNextStartedService()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    private String information() {
        return ((TextView) maps.get().findViewById(R.id.information_view)).getText().toString();
    }

    private SupportMapFragment mapFragment() {
        for (Fragment fragment : maps.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportMapFragment) {
                return (SupportMapFragment) fragment;
            }
        }
        return null;
    }

    /** The map delegate behind the screen's SupportMapFragment. */
    private f map() {
        return ReflectionHelpers.getField(mapFragment(), "map");
    }

    /**
     * Builds the event with meta state 0, dispatches it to the view, and recycles it afterwards.
     */
    private static void touch(View view, int action, float x, float y, long downTime, long time) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Opens the map screen and gives it a fix, as the location service makes them. */
    private void openWithFix(double lat, double lon) {
        // The screen is set up and its posted tasks are drained before the fix arrives. The frames
        // that follow let the camera move to the fix.
        maps = Robolectric.buildActivity(MapsActivity.class).setup();
        idle();
        IxradorApplication.getSettings().connect();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        shadowOf((LocationManager) maps.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        frames();
    }

    /** Runs the main looper for a few frames of the map. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Lets the map view draw its frames, the clock going on, until the condition holds. */
    private static void framesUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds, each sleeping 20 ms and advancing the looper clock by 20 ms. Unlike
        // await it does not assert, so callers check the condition themselves afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Reads the marker's position from its private options field.
     */
    private static LatLng at(Marker marker) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(marker, "options"), "position");
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void itShowsTheMapTheSettingsDrawerAndTheInformation() {
        maps = Robolectric.buildActivity(MapsActivity.class).setup();
        idle();
        MapsActivity activity = maps.get();
        // The screen must start IxradorService, turn on the map's my-location layer, and before
        // any fix show the listen-for-location text.
        assertTrue(startedServices().contains(IxradorService.class.getName()));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mainmap") instanceof MapFragment);
        assertTrue(map().myLocationEnabled);
        Fragment drawer = activity.getSupportFragmentManager().findFragmentById(R.id.left_drawer);
        assertTrue(drawer instanceof SettingsFragment);
        assertNotNull(drawer.getView().findViewById(R.id.btn_how_to_use));
        assertEquals(activity.getString(R.string.info_listen_location), information());

        // A pin set before any fix shows no circle.
        IxradorApplication.getUserRepository().setState(DriverStatus.READY);
        // Marks the pin as set by the user. With no fix yet, the tracking change must still add no
        // overlay.
        IxradorApplication.getNetworkHelper().setCleared(false);
        EventBroadcaster.sendTrackingChanged(true, false);
        idle();
        assertTrue(map().overlays.isEmpty());

        // A recreated screen keeps the one map it restores.
        maps.recreate();
        idle();
        // After recreation, exactly one SupportMapFragment may be attached.
        assertEquals(1, maps.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof SupportMapFragment).count());
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void aFixMovesTheMapCameraWithinTheAppsZoomLimits() {
        // The stored zoom is 21, but the camera must end at 19. Later a stored 3 must give 14, so
        // the zoom is held between 14 and 19.
        AppPreferences.setZoomLevel(21f);
        openWithFix(35.69, 139.70);
        ViewportState camera = map().camera.getState();
        assertEquals(35.69, camera.getTarget().g().a, 1e-6);
        assertEquals(139.70, camera.getTarget().g().b, 1e-6);
        assertEquals(19f, camera.getZoom(), 0);
        // A move made by code is not the user's: the pin keeps following the device.
        assertTrue(IxradorApplication.getNetworkHelper().isCleared());

        AppPreferences.setZoomLevel(3f);
        // The my-location button re-centres with the stored zoom of 3, which must come out as 14.
        maps.get().findViewById(R.id.btn_mylocation).performClick();
        frames();
        assertEquals(14f, map().camera.getState().getZoom(), 0);
    }

    @Test
    @Config(shadows = {PlayServicesPresent.class, GeocoderInTokyo.class})
    public void theTaxisTheServerReturnsBecomeMarkersAndMoveWithNewAnswers() throws Exception {
        // GeocoderInTokyo is added as a shadow for this test. The service is created so it can
        // react to the timer event, and the READY state is needed before the timer makes the
        // screen show taxis.
        openWithFix(35.6812, 139.7671);
        service = Robolectric.buildService(IxradorService.class).create();
        IxradorApplication.getUserRepository().setState(DriverStatus.READY);

        EventBroadcaster.sendAppTimerFired();
        // The server's answer must become two markers, with the first at about 35.6830.
        ServerJobsTest.await(() -> map().markers.size() == 2);
        assertEquals(35.6830, at(map().markers.get(0)).a, 1e-4);

        // Edits the data the running server answers with. The next timer tick must move the first
        // marker to 35.6850 while the marker count stays 2.
        JsonObject data = ReflectionHelpers.getField(api.server, "data");
        data.getAsJsonArray("taxis").get(0).getAsJsonObject().addProperty("lat", 35.6850);
        EventBroadcaster.sendAppTimerFired();
        ServerJobsTest.await(() -> Math.abs(at(map().markers.get(0)).a - 35.6850) < 1e-4);
        assertEquals(2, map().markers.size());
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void theAdjustmentCircleAndMarkerAppearAndGo() {
        openWithFix(35.69, 139.70);
        IxradorApplication.getUserRepository().setState(DriverStatus.READY);
        LocationState pin = IxradorApplication.getNetworkHelper();
        // The pin goes to 35.70, 139.71 and is marked as not cleared, so the tracking change must
        // draw the adjustment circle.
        pin.setLocation(new FCLocation(35.70, 139.71));
        pin.setCleared(false);
        EventBroadcaster.sendTrackingChanged(true, false);
        idle();
        CircleOverlay circle = (CircleOverlay) map().overlays.get(0);
        d centre = ReflectionHelpers.getField(circle, "center");
        // The circle must be centred on the device fix at 35.69, not on the pin at 35.70, with a
        // diameter of 600.
        assertEquals(35.69, centre.f().g().a, 1e-6);
        assertEquals(600, (int) ReflectionHelpers.getField(circle, "diameter"));
        // The reset button must remove the circle.
        maps.get().findViewById(R.id.btn_reset).performClick();
        idle();
        assertTrue(map().overlays.isEmpty());

        // SHAKESIGN must show one marker at the fix, and going back to READY must remove it.
        IxradorApplication.getUserRepository().setState(DriverStatus.SHAKESIGN);
        idle();
        assertEquals(35.69, at(map().markers.get(0)).a, 1e-9);
        IxradorApplication.getUserRepository().setState(DriverStatus.READY);
        idle();
        assertTrue(map().markers.isEmpty());
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void aDragThatEndsSetsThePinAtTheCameraCentreAndStopsTracking() throws Exception {
        openWithFix(35.69, 139.70);
        IxradorApplication.getUserRepository().setState(DriverStatus.READY);
        idle();
        // A finger drags the fragment's map view up and to the left.
        f map = map();
        View view = mapFragment().getView();
        long now = SystemClock.uptimeMillis();
        // The four events share one down time and are 20 ms apart, so the view takes them as one
        // drag from 200,200 to 80,280.
        touch(view, MotionEvent.ACTION_DOWN, 200, 200, now, now);
        touch(view, MotionEvent.ACTION_MOVE, 150, 250, now, now + 20);
        touch(view, MotionEvent.ACTION_MOVE, 80, 280, now, now + 40);
        touch(view, MotionEvent.ACTION_UP, 80, 280, now, now + 60);
        View reset = maps.get().findViewById(R.id.btn_reset);
        // The reset button becomes visible once the end of the drag has been handled, so the test
        // waits for it as the clock advances.
        framesUntil(() -> reset.getVisibility() == View.VISIBLE);
        LatLng centre = map.camera.getState().getTarget().g();
        // The camera centre must have moved north and east of the fix. The pin must equal that
        // centre exactly and must no longer be cleared.
        assertTrue(centre.b > 139.70 && centre.a > 35.69);
        LocationState pin = IxradorApplication.getNetworkHelper();
        assertFalse(pin.isCleared());
        assertEquals(centre.a, pin.getLocation().lat, 1e-9);
        assertEquals(centre.b, pin.getLocation().lon, 1e-9);
        assertEquals(View.VISIBLE, reset.getVisibility());
    }

    @Test
    public void withoutPlayServicesTheMapScreenOffersTheFixAndEndsWhenItIsCancelled() throws Exception {
        // Without the PlayServicesPresent shadow, the Play services check fails. The screen must
        // show a dialog and stay open without starting IxradorService.
        maps = Robolectric.buildActivity(MapsActivity.class).setup();
        AlertDialog dialog = FreshProcess.awaitDialog(1);
        assertFalse(maps.get().isFinishing());
        assertFalse(startedServices().contains(IxradorService.class.getName()));

        // Cancelling the dialog must finish the screen.
        dialog.cancel();
        idle();
        assertTrue(maps.get().isFinishing());
    }
}
