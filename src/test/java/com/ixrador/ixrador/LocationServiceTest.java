/*
 * Drives the map screen and IxradorService together under Robolectric and checks the results: the
 * DriverStatus in the user repository, the statuses the API server records for the user, the taxi
 * lists EventBroadcaster delivers, vibrations, notifications and the screen's texts. Helpers feed
 * GPS fixes, accelerometer shakes, map drags and connectivity broadcasts, and each one then runs
 * the main looper. Server calls and timers run on other threads, so until and untilPosted poll the
 * looper, while expire runs a Timer's pending task at once. Most tests start with openMap or
 * ready, and tearDown destroys the service and drops the in-process bus.
 */
package com.ixrador.ixrador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.m4b.maps.CameraUpdateFactory;
import com.google.android.m4b.maps.SupportMapFragment;
import com.google.android.m4b.maps.ab.f;
import com.google.android.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrador.ixrador.activity.HailActivity;
import com.ixrador.ixrador.activity.MapsActivity;
import com.ixrador.ixrador.activity.ShakeSignMenuActivity;
import com.ixrador.ixrador.dialog.OverAdjustmentRangeDialog;
import com.ixrador.ixrador.model.Taxi;
import com.ixrador.ixrador.status.DriverStatus;
import com.ixrador.ixrador.util.AppPreferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * The location service and the ride-request flow, run as the app runs them: the map screen starts
 * IxradorService, the device's part comes from Robolectric's shadows and the server is the API
 * server stand-in. Timers that would run for minutes are fired by running their scheduled task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GeocoderInTokyo.class, LocationServiceTest.AnalyticsLog.class, PlayServicesPresent.class})
public class LocationServiceTest {
    // Tokyo station, 200 m south of the first taxi of data.json; the pin goes on that taxi
    private static final double LAT = 35.6812, LON = 139.7670, PIN_LAT = 35.6830;

    // With a taxi radius of 100 m, the taxi 200 m from LAT, LON is not listed from the device's
    // fix but is listed from a pin placed on it.
    @Rule
    public ApiServerRule api = new ApiServerRule(data -> data.addProperty("taxiRadiusMeters", 100));

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // Every taxi list the broadcaster delivers is kept in order, so the last one is the latest.
    private final List<List<Taxi>> taxiUpdates = new ArrayList<>();
    private Sensor accelerometer;
    // Wall-clock millis of the previous shake; it is 0 at first, so the first shake does not wait.
    private long lastShake;
    private ActivityController<MapsActivity> map;
    // Set by startedService, which replaces any earlier service; null while the app has not asked
    // for the service.
    private ServiceController<IxradorService> service;

    /** Records the analytics events instead of the measurement service. */
    @Implements(FirebaseAnalytics.class)
    public static class AnalyticsLog {
        /**
         * Static so the shadow can reach it; it outlives each test and is cleared in setUp.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // A referrer param is appended after a space: name "referrer" with referrer
            // "utm_source=test" becomes "referrer utm_source=test", while other events keep just
            // their name.
            events.add(name + (params != null && params.containsKey("referrer") ? " " + params.getString("referrer") : ""));
        }
    }

    @Before
    public void setUp() {
        // Runs first, before the app reads any preferences, so this test gets its own.
        FreshProcess.reset();
        AnalyticsLog.events.clear();
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor that shake() sends events from must be one the sensor manager lists, so the
        // app can register for it.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        EventBroadcaster.addTaxiListener(taxiUpdates::add);
    }

    @After
    public void tearDown() {
        if (service != null) {
            // Ends the service's lifecycle before the next test builds a new application.
            service.destroy();
        }
        // The in-process bus is a process-wide singleton: the next test's app gets a new one
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    // ---- the device and the server ----

    private void openMap(boolean permission) {
        // Without the grant, the map screen requests the permission itself, as the first test
        // checks.
        if (permission) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // setup runs create, start and resume, so the screen has asked for the service before
        // startedService looks.
        map = Robolectric.buildActivity(MapsActivity.class).setup();
        startedService();
    }

    /** Creates the service that the app asked to start, as the system would; null if none. */
    private IxradorService startedService() {
        // Takes started-service intents until one names IxradorService; other intents are dropped,
        // and any after the match stay queued.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(IxradorService.class.getName())) {
                // Only one service lives at a time, as on a device.
                if (service != null) {
                    service.destroy();
                }
                // Starts with flags 0 and start id 1, as for a first start.
                service = Robolectric.buildService(IxradorService.class, intent).create().startCommand(0, 1);
                // Runs what the service posted to the main looper while starting.
                idle();
                return service.get();
            }
        }
        return null;
    }

    private boolean stopped() {
        // True once the service has called stopSelf.
        return shadowOf(service.get()).isStoppedBySelf();
    }

    private void fix(double lat, double lon, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setSpeed(speed);
        // Advancing the clock before stamping gives each fix a time one second after the previous
        // fix, in both elapsed and wall-clock time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the provider gives a fix a second
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        idle();
    }

    /** A shake of 3 g; the detector takes one a second. */
    private void shake() throws InterruptedException {
        // Waits in real time until 1100 ms after the last shake, 100 ms past the detector's
        // one-a-second; with the last shake at 10 000 and now 10 400, it sleeps 700 ms.
        Thread.sleep(Math.max(0, lastShake + 1100 - System.currentTimeMillis()));
        lastShake = System.currentTimeMillis();
        // The acceleration (30, 0, 9.8) m/s² has a magnitude of about 31.6, about 3.2 times 9.8.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {30f, 0f, 9.8f}).build());
        idle();
    }

    /** Moves the map to the point with a finger: the camera centre becomes the manual pin. */
    private void dragMapTo(double lat, double lon) {
        for (Fragment fragment : map.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportMapFragment) {
                ((SupportMapFragment) fragment).getMapAsync(googleMap -> {
                    googleMap.a(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 15f));
                    f delegate = ReflectionHelpers.getField(googleMap, "delegate");
                    // Calls the map's own listeners directly, in the order a drag fires them: move
                    // started with reason 1, then idle.
                    delegate.onCameraMoveStarted.onCameraMoveStarted(1);
                    delegate.onCameraIdle.a();
                });
            }
        }
        idle();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are the state, Wi-Fi type, subtype 0, available, and connected only when
        // online.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, online));
        // Broadcasts the change so receivers registered for CONNECTIVITY_ACTION run on the
        // following idle.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds; server calls and timers run on other threads. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Tries at most 400 rounds of 25 ms, about 10 s; a condition that never holds then fails
        // the final assertion instead of hanging.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }

    private List<Integer> posted() {
        // The statuses the server recorded for this device's user id, which the helpers read
        // oldest first.
        return api.server.statuses(AppPreferences.getUserUniqueId());
    }

    /** Waits until the last statuses posted are these. */
    private void untilPosted(Integer... statuses) throws InterruptedException {
        List<Integer> last = Arrays.asList(statuses);
        for (int i = 0; i < 400 && !endsWith(posted(), last); i++) {
            idle();
            Thread.sleep(25);
        }
        idle();
        // The message shows every posted status and the current state, so a failure shows where
        // the flow stopped.
        assertTrue(posted() + " " + state(), endsWith(posted(), last));
    }

    private static boolean endsWith(List<Integer> list, List<Integer> last) {
        // Posted [1, 2, 3] ends with [2, 3]; posted [3] has fewer items than [2, 3], so the check
        // is false before subList could get a negative index.
        return list.size() >= last.size() && list.subList(list.size() - last.size(), list.size()).equals(last);
    }

    private static DriverStatus state() {
        return IxradorApplication.getUserRepository().getState();
    }

    private IxradorService ready() throws InterruptedException {
        // A ready device has the permission granted, one fix at LAT, LON, and status 1 on the
        // server.
        openMap(true);
        fix(LAT, LON, 0f);
        untilPosted(1);
        return service.get();
    }

    /** The task that the timer of owner (SessionTimer, ExpiryTimer) has scheduled. */
    private static TimerTask scheduled(Object owner) {
        // Reads private fields of java.util.Timer, whose task queue is a heap starting at index 1,
        // so queue[1] is the task due soonest.
        Timer timer = ReflectionHelpers.getField(owner, "timer");
        TimerTask[] queue = ReflectionHelpers.getField(ReflectionHelpers.getField(timer, "queue"), "queue");
        return queue[1];
    }

    /** The timer of owner reaches its time: its scheduled task runs. */
    private static void expire(Object owner) {
        TimerTask task = scheduled(owner);
        // The task is cancelled first so the timer's own thread will not run it later, then run
        // here as if its time had come.
        task.cancel();
        task.run();
        idle();
    }

    private Object rideMonitor() {
        // A private field of the service; its timer is the one the ride-monitor checks fire.
        return ReflectionHelpers.getField(service.get(), "rideStateMonitor");
    }

    private String text(int id) {
        return ((TextView) map.get().findViewById(id)).getText().toString();
    }

    // ---- the jobs ----

    @Test
    public void startsWhenTheMapResumesWithPermissionOrGpsComesOnAndStopsWithout() {
        // Without permission, the state says location access is off, the service never starts and
        // the screen asks for fine location.
        openMap(false);
        assertEquals(DriverStatus.LOCATION_ACCESS_DISABLED, state());
        assertNull(service);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(map.get()).getLastRequestedPermission().requestedPermissions[0]);

        // a request the user cancelled gives no results, and nothing starts
        map.get().onRequestPermissionsResult(0, new String[0], new int[0]);
        // An empty result, as when the user dismisses the request, starts no service.
        assertNull(startedService());

        // granted, but GPS is off
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With GPS off before the grant, the service starts but stops itself at once.
        shadowOf(locationManager).setLocationEnabled(false);
        map.get().onRequestPermissionsResult(0, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertNotNull(startedService());
        assertTrue(stopped());
        assertEquals(DriverStatus.LOCATION_ACCESS_DISABLED, state());
        service.destroy();

        // GPS switched on with the app in the foreground
        shadowOf(locationManager).setLocationEnabled(true);
        // Idling lets the location-mode change reach the app, which starts the service again.
        idle();
        assertNotNull(startedService());
        assertFalse(stopped());
        assertEquals(DriverStatus.LISTEN_LOCATION, state());

        // and off again
        shadowOf(locationManager).setLocationEnabled(false);
        idle();
        assertEquals(DriverStatus.LOCATION_ACCESS_DISABLED, state());
        assertTrue(stopped());
    }

    @Test
    public void theFirstFixMakesReadyAndEachPollPostsTheStatusOfTheStateFromTheManualPin() throws Exception {
        openMap(true);
        assertEquals(DriverStatus.LISTEN_LOCATION, state());
        fix(LAT, LON, 0f);
        assertEquals(DriverStatus.READY, state());
        untilPosted(1);
        until(() -> !taxiUpdates.isEmpty());
        // The first taxi list is empty because the only nearby taxi is about 200 m away, past the
        // 100 m radius.
        assertTrue(taxiUpdates.get(taxiUpdates.size() - 1).isEmpty());

        dragMapTo(PIN_LAT, LON);
        shake();
        assertEquals(DriverStatus.SHAKESIGN, state());
        // After the 1 from the first fix, the session posts 2 and then 3.
        untilPosted(1, 2, 3);
        // the taxi within 100 m of the pin: the searches were posted from the pin, not the device
        until(() -> !taxiUpdates.get(taxiUpdates.size() - 1).isEmpty());
        // The pattern below waits 0 ms, then vibrates 300 ms three times with 200 ms pauses.
        assertEquals("km", taxiUpdates.get(taxiUpdates.size() - 1).get(0).corp);
        // and it is within the notify distance (150 m) of the pickup point
        assertArrayEquals(new long[] {0, 300, 200, 300, 200, 300}, shadowOf(app.getSystemService(Vibrator.class)).getPattern());
    }

    @Test
    public void theServerClosesAnAreaUntilTheFixLeavesItAndTheBackgroundStopsTheServiceThenInReady() throws Exception {
        openMap(true);
        // Set before the fix so the lookup for that fix returns this address.
        GeocoderInTokyo.line = "東京都大田区羽田空港3丁目";
        fix(35.5494, 139.7798, 0f); // the airport, a closed area of data.json
        until(() -> state() == DriverStatus.IN_PROHIBITED_AREA);
        assertEquals(map.get().getString(R.string.info_in_prohibited_area), text(R.id.information_view));
        // A shake in a closed area leaves the state as it is.
        shake();
        assertEquals(DriverStatus.IN_PROHIBITED_AREA, state());

        GeocoderInTokyo.reset();
        fix(LAT, LON, 0f);
        until(() -> state() == DriverStatus.READY);
        assertFalse(stopped());
        // Backgrounding the map while READY stops the service.
        map.pause().stop();
        idle();
        assertTrue(stopped());
    }

    @Test
    public void aFixOutsideTheWardsIsOutOfServiceAndComingBackIsReady() throws Exception {
        ready();
        GeocoderInTokyo.line = "神奈川県川崎市川崎区駅前本町";
        fix(35.5308, 139.7029, 0f);
        // Outside the area the service posts 31 after the 1 from ready.
        untilPosted(1, 31);
        assertEquals(DriverStatus.OUT_OF_SERVICE, state());
        assertEquals(map.get().getString(R.string.info_out_of_service), text(R.id.information_view));

        GeocoderInTokyo.reset();
        fix(LAT, LON, 0f);
        until(() -> state() == DriverStatus.READY);
    }

    @Test
    public void aShakeStartsTheSessionAndAnotherExtendsItAPinTooFarShowsTheDialog() throws Exception {
        ready();
        dragMapTo(LAT + 0.0036, LON); // 400 m
        shake();
        // A pin 400 m away is refused: the state stays READY and the range dialog shows.
        assertEquals(DriverStatus.READY, state());
        assertTrue(map.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof OverAdjustmentRangeDialog));

        // After this click the next shake starts the session, so the pin no longer counts as too
        // far.
        map.get().findViewById(R.id.btn_mylocation).performClick();
        // Uptime before the session, used to measure how far the looper's clock moves.
        long clock = SystemClock.uptimeMillis();
        shake();
        assertEquals(DriverStatus.SHAKESIGN, state());
        assertEquals(300, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals(map.get().getString(R.string.info_shakesign), text(R.id.information_view));
        // the bar shows and runs down over the session: the looper plays it to the end at once
        ProgressBar progress = (ProgressBar) map.get().findViewById(R.id.progress);
        assertTrue(progress.isShown());
        assertEquals(0, progress.getProgress());
        // Playing the bar to its end moved uptime by 295 s, give or take 3 s.
        assertEquals(295000, SystemClock.uptimeMillis() - clock, 3000);
        // The object from getImageLoader holds the session timer, and its task's due time is the
        // session's end.
        long sessionEnd = scheduled(IxradorApplication.getImageLoader()).scheduledExecutionTime();
        untilPosted(1, 2, 3);

        shake();
        assertEquals(DriverStatus.SHAKESIGN, state());
        long extendedEnd = scheduled(IxradorApplication.getImageLoader()).scheduledExecutionTime();
        // The second shake moves the session's end at least 3 s later.
        assertTrue(extendedEnd - sessionEnd >= 3000);
        // the ride monitor still ends 3 s after the session
        assertEquals(3000, scheduled(rideMonitor()).scheduledExecutionTime() - extendedEnd, 100);
    }

    @Test
    public void theSessionRunsOutInTheBackgroundThenTheRideMonitor() throws Exception {
        ready();
        shake();
        // Status 2 shows that the session is on.
        untilPosted(1, 2);
        map.pause().stop();
        idle();
        // During a session, going to the background does not stop the service.
        assertFalse(stopped());

        // When the session timer runs out, 21 is posted, the state returns to READY and
        // notification 20 says the session stopped.
        expire(IxradorApplication.getImageLoader());
        untilPosted(21);
        until(() -> state() == DriverStatus.READY);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(app.getString(R.string.notify_shakesign_stop_text),
                shadowOf(shadowOf(notifications).getNotification(20)).getContentText());

        // The ride monitor's end replaces notification 20 and the service stops itself.
        expire(rideMonitor());
        assertEquals(app.getString(R.string.notify_notify_nearby_taxi_text),
                shadowOf(shadowOf(notifications).getNotification(20)).getContentText());
        assertTrue(stopped());

        // Coming back to the map opens ShakeSignMenuActivity.
        map.restart().resume();
        idle();
        assertEquals(ShakeSignMenuActivity.class.getName(),
                shadowOf(map.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFastFixDuringTheSessionIsARide() throws Exception {
        ready();
        shake();
        untilPosted(1, 2);
        // A fix at 12 m/s, about 43 km/h, during a session counts as a ride: 11 is posted and the
        // state returns to READY.
        fix(LAT, LON, 12f);
        until(() -> posted().contains(11));
        until(() -> state() == DriverStatus.READY);
    }

    @Test
    public void theHailScreenRidesAndTheMapCancels() throws Exception {
        ready();
        shake();
        untilPosted(1, 2);
        map.get().findViewById(R.id.btn_hail).performClick();
        Intent hail = shadowOf(map.get()).getNextStartedActivity();
        assertEquals(HailActivity.class.getName(), hail.getComponent().getClassName());
        // The hail screen is built from the intent the map started, and its ride button posts 10.
        Robolectric.buildActivity(HailActivity.class, hail).setup().get().findViewById(R.id.btn_ride_taxi).performClick();
        until(() -> posted().contains(10));
        assertEquals(DriverStatus.READY, state());

        shake();
        assertEquals(DriverStatus.SHAKESIGN, state());
        // Waits until a 2 is posted after the 10, so the new session has reached the server before
        // it is cancelled.
        until(() -> posted().lastIndexOf(2) > posted().indexOf(10));
        map.get().findViewById(R.id.btn_cancel).performClick();
        // Cancel posts 20 and ends the session.
        until(() -> posted().contains(20));
        assertEquals(DriverStatus.READY, state());
    }

    @Test
    public void connectivityAndLocationModeReachTheirListenersAndTheReferrerIsRecorded() throws Exception {
        List<Boolean> network = new ArrayList<>();
        List<Boolean> gps = new ArrayList<>();
        EventBroadcaster.addNetworkListener(network::add);
        EventBroadcaster.addGpsListener(gps::add);
        ready();

        // Offline, a shake starts nothing; once online again, it starts the session.
        setOnline(false);
        shake();
        assertEquals(DriverStatus.READY, state());
        setOnline(true);
        shake();
        assertEquals(DriverStatus.SHAKESIGN, state());
        // The network listener saw just the two changes, in order.
        assertEquals(Arrays.asList(false, true), network);

        shadowOf(locationManager).setLocationEnabled(false);
        idle();
        // Turning location off reaches the GPS listener once, with false.
        assertEquals(Arrays.asList(false), gps);

        // The install-referrer broadcast is logged as an analytics event together with its
        // referrer.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test");
        app.sendBroadcast(referrer);
        idle();
        assertTrue(AnalyticsLog.events.contains("referrer utm_source=test"));
    }
}
