/*
 * Runs the background driver-state loop: onCreate takes shared components from IxradorApplication,
 * registers listeners on EventBroadcaster, checks location access and holds a partial wake lock.
 * Timer, shake, location, GPS and network events move the DriverStatus held by
 * locationStateManager between READY, SHAKESIGN, OUT_OF_SERVICE, IN_PROHIBITED_AREA and the other
 * states, and start or stop the three timers. Requests go through taxiRequester on a single-thread
 * executor. Their callbacks broadcast the taxi list and mostly return the state to READY and
 * restart the repeating timer. lastLocation and shakeSignCount are shared by the periodic check
 * and those callbacks, and onDestroy resets both.
 */
package com.ixrador.ixrador;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.ixrador.ixrador.repository.TaxiCallback;
import com.ixrador.ixrador.repository.TaxiRepository;
import com.ixrador.ixrador.status.DriverStatus;
import com.ixrador.ixrador.activity.MapsActivity;
import com.ixrador.ixrador.location.LastLocationStore;
import com.ixrador.ixrador.location.LocationProvider;
import com.ixrador.ixrador.location.LocationState;
import com.ixrador.ixrador.location.LocationStateHolder;
import com.ixrador.ixrador.model.FCLocation;
import com.ixrador.ixrador.model.Taxi;
import com.ixrador.ixrador.timer.ExpiryTimer;
import com.ixrador.ixrador.timer.RepeatingTimer;
import com.ixrador.ixrador.timer.SessionTimer;
import com.ixrador.ixrador.util.Analytics;
import com.ixrador.ixrador.util.AppPreferences;
import com.ixrador.ixrador.util.AppVersion;
import com.ixrador.ixrador.util.AreaChecker;
import com.ixrador.ixrador.util.Distances;
import com.ixrador.ixrador.util.LocationChecks;
import com.ixrador.ixrador.util.Logger;
import com.ixrador.ixrador.util.Network;
import com.ixrador.ixrador.util.Vibration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IxradorService extends Service {


    /**
     * False until the first location update arrives. That update only switches to READY and starts
     * the repeating timer; it is never used for ride detection.
     */
    private boolean initialized = false;

    /**
     * Number of successful start or keep searches in the current SHAKESIGN session. Zero makes
     * checkShakeSign send startSearch and any other value makes it send keepSearch. It is reset on
     * entering SHAKESIGN and in onDestroy.
     */
    private int shakeSignCount = 0;

    private LocationProvider locationProvider;
    private LocationStateHolder locationStateManager;
    private RepeatingTimer shakeSignSwitch;
    private SessionTimer shakeSignController;
    private ExpiryTimer rideStateMonitor;

    private TaxiRepository taxiRequester;
    private LocationState nearbyTaxiTracker;
    private LastLocationStore lockedLocationProvider;

    /**
     * A single worker thread, so submitted requests run one at a time in the order they were
     * submitted. shutdownNow in onDestroy drops queued work and interrupts the running task.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private PowerManager.WakeLock wakeLock;

    // ------------------------------------------------------------------------
    // region ----- Lifecycle -----
    // ------------------------------------------------------------------------

    public IxradorService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logInfoEmpty();
        // initServices must run before registerListeners, because the listeners dereference these
        // fields. checkPermissions then connects the location provider, which can lead to location
        // events reaching listeners that are already registered.
        initServices();
        registerListeners();
        checkPermissions();
        acquireWakeLock();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Logger.logInfoEmpty();
        // START_NOT_STICKY means the system does not recreate the service after killing it; it
        // runs again only when it is next started explicitly.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.logInfoEmpty();
        // The service is only started, never bound, so any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logInfoEmpty();
        // Timers and listeners are stopped before the executor shuts down, so no new work is
        // submitted to a shut-down executor by these paths.
        locationProvider.disconnect();
        shakeSignSwitch.stop();
        shakeSignController.stop();
        rideStateMonitor.stop();
        unregisterListeners();
        executor.shutdownNow();
        // Resetting initialized makes the next instance wait for its first location again before
        // reporting READY. Clearing lastLocation forces a service-area lookup on its first check.
        initialized = false;
        shakeSignCount = 0;
        lastLocation = null;
        // LOCATION_ACCESS_DISABLED is kept so the reason for stopping survives. Any other state
        // falls back to LISTEN_LOCATION until the service is started again.
        if (locationStateManager.getState() != DriverStatus.LOCATION_ACCESS_DISABLED) {
            locationStateManager.setState(DriverStatus.LISTEN_LOCATION);
        }
        releaseWakeLock();
    }

    // endregion ---------------------------------------------------------------

    // ------------------------------------------------------------------------
    // region ----- Initialize -----
    // ------------------------------------------------------------------------

    private void initServices() {
        // All of these are shared instances held by the application except the ExpiryTimer, which
        // is created fresh for each service instance.
        locationProvider = IxradorApplication.getSettings();
        locationStateManager = IxradorApplication.getUserRepository();
        shakeSignSwitch = IxradorApplication.getCacheManager();
        shakeSignController = IxradorApplication.getImageLoader();
        rideStateMonitor = new ExpiryTimer();
        taxiRequester = IxradorApplication.getMapRepository();
        nearbyTaxiTracker = IxradorApplication.getNetworkHelper();
        lockedLocationProvider = IxradorApplication.getAnalyticsTracker();
    }

    private void registerListeners() {
        registerShakeSignListener();
        registerNotifyListener();
        registerStateListener();
        registerLocationListener();
        registerPollListener();
        registerAutoCancelListener();
        registerCancelListener();
        registerRideListener();
        registerLogListeners();
        registerTaxiListener();
        registerShakeSignStateListener();
        registerPermissionListener();
    }

    /**
     * Every listener field assigned by the register methods is removed here. A listener added
     * later needs a matching removal.
     */
    private void unregisterListeners() {
        EventBroadcaster.removeListener(shakeSignTask);
        EventBroadcaster.removeListener(notifyTask);
        EventBroadcaster.removeListener(stateListener);
        EventBroadcaster.removeListener(locationListener);
        EventBroadcaster.removeListener(statePollTask);
        EventBroadcaster.removeListener(autoCancelTask);
        EventBroadcaster.removeListener(rideRequestTask);
        EventBroadcaster.removeListener(endRideTask);
        EventBroadcaster.removeListener(logTask);
        EventBroadcaster.removeListener(stateCheckTask);
        EventBroadcaster.removeListener(taxiListener);
        EventBroadcaster.removeListener(shakeSignListener);
        EventBroadcaster.removeListener(permissionListener);
    }

    // endregion ---------------------------------------------------------------

    // ------------------------------------------------------------------------
    // region ----- EventBroadcaster.Listeners -----
    // ------------------------------------------------------------------------

    private Runnable shakeSignTask;

    private void registerShakeSignListener() {
        // Fired by the app timer. The check is handed to the executor so that its network requests
        // run on the worker thread rather than on the thread that fires the timer.
        shakeSignTask = new Runnable() {
            @Override
            public void run() {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        checkShakeSign();
                    }
                });
            }
        };
        EventBroadcaster.addAppTimerListener(shakeSignTask);
    }

    private Runnable notifyTask;

    private void registerNotifyListener() {
        // Runs only when IxradorApplication.isNetworkAvailable() returns false. It shows the
        // nearby-taxi notification unless the distance preference is "0", which checkNearbyTaxi
        // also treats as off, and then stops the service in either case.
        notifyTask = new Runnable() {
            @Override
            public void run() {
                if (!IxradorApplication.isNetworkAvailable()) {
                    if (!AppPreferences.getTaxiNotifyDistance().equals("0")) {
                        showNearbyTaxiNotification();
                    }
                    stopSelf();
                }
            }
        };
        EventBroadcaster.addNotifyNearbyTaxiTimerListener(notifyTask);
    }

    private EventBroadcaster.StateListener stateListener;

    private void registerStateListener() {
        // Reacts only to the new state. Entering SHAKESIGN resets shakeSignCount so the next check
        // sends startSearch. OUT_OF_SERVICE and IN_PROHIBITED_AREA end the session but leave the
        // repeating timer running, so area and prohibited checks keep polling. States not listed
        // are ignored.
        stateListener = new EventBroadcaster.StateListener() {
            @Override
            public void onStateChanged(DriverStatus oldStatus, DriverStatus newStatus) {
                switch (newStatus) {
                    case SHAKESIGN:
                        Vibration.vibrateShort();
                        resetShakeSignCount();
                        shakeSignController.start();
                        rideStateMonitor.start();
                        shakeSignSwitch.startRepeating(true);
                        break;
                    case OUT_OF_SERVICE:
                    case IN_PROHIBITED_AREA: // no break;
                        shakeSignController.stop();
                        rideStateMonitor.stop();
                        if (!IxradorApplication.isNetworkAvailable()) {
                            stopSelf();
                        }
                        break;
                    case LOCATION_ACCESS_DISABLED:
                        stopSelf();
                        break;
                }
            }
        };
        EventBroadcaster.addStateListener(stateListener);
    }

    private EventBroadcaster.LocationListener locationListener;

    private void registerLocationListener() {
        // The first update only marks the service ready. Later updates count only while
        // rideStateMonitor is active, which is during a SHAKESIGN session, and only at or above
        // the isSpeedFast threshold.
        locationListener = new EventBroadcaster.LocationListener() {
            @Override
            public void onLocationUpdated(final FCLocation location) {
                Logger.logInfoEmpty();
                // 位置情報の初回更新時は準備完了
                if (!initialized) {
                    initialized = true;
                    locationStateManager.setState(DriverStatus.READY);
                    shakeSignSwitch.startRepeating(true);
                    return;
                }
                // Shakesign 状態のみ反応する
                if (!rideStateMonitor.isActive()) {
                    return;
                }
                // 自動乗車判定
                if (!isSpeedFast(location.gpsSpeed)) {
                    return;
                }
                // Stopping rideStateMonitor first makes later fast updates return at the isActive
                // check, so one auto-ride request is submitted per session.
                shakeSignSwitch.stop();
                shakeSignController.stop();
                rideStateMonitor.stop();
                // 自動乗車判定通信
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        requestAutoRide(location);
                    }
                });
            }
        };
        EventBroadcaster.addLocationListener(locationListener);
    }

    private Runnable statePollTask;

    private void registerPollListener() {
        // Fired on a detected shake. If the pickup point has moved, only the over-adjustment
        // broadcast is sent. In READY and online, switching to SHAKESIGN makes stateListener start
        // the timers. In READY and offline, lastLocation is cleared so the next check repeats the
        // area lookup.
        statePollTask = new Runnable() {
            @Override
            public void run() {
                if (LocationChecks.isPickupMoved()) {
                    EventBroadcaster.sendOverAdjustmentRange();
                    return;
                }
                if (locationStateManager.getState() == DriverStatus.READY) {
                    if (Network.isOnline()) {
                        locationStateManager.setState(DriverStatus.SHAKESIGN);
                    } else {
                        lastLocation = null;
                    }
                } else if (locationStateManager.getState() == DriverStatus.SHAKESIGN) {
                    // A shake during SHAKESIGN extends the running session instead of starting a
                    // new one; the ride monitor restarts with it, so it still ends 3 s after it.
                    shakeSignController.extendSession();
                    rideStateMonitor.start();
                }
            }
        };
        EventBroadcaster.addShakeDetectedListener(statePollTask);
    }

    private Runnable autoCancelTask;

    private void registerAutoCancelListener() {
        // Fired when the shake-sign cancel timer expires. Only the repeating timer is stopped
        // here; the request callbacks restart it with the state set to READY. If no current
        // location exists, no request is sent.
        autoCancelTask = new Runnable() {
            @Override
            public void run() {
                Vibration.vibrateShort();
                shakeSignSwitch.stop();
                if (!IxradorApplication.isNetworkAvailable()) {
                    showShakeSignStoppedNotification();
                }
                // 自動キャンセル判定通信
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        FCLocation location = getCurrentLocation();
                        if (location == null) {
                            return;
                        }
                        requestAutoCancel(location);
                    }
                });
            }
        };
        EventBroadcaster.addShakeSignCancelTimerListener(autoCancelTask);
    }

    private Runnable endRideTask;

    private void registerRideListener() {
        // On a ride event, all three timers stop before the ride-status request is queued, so no
        // periodic check or auto-ride detection runs while the request is in flight.
        endRideTask = new Runnable() {
            @Override
            public void run() {
                shakeSignSwitch.stop();
                shakeSignController.stop();
                rideStateMonitor.stop();
                // 乗車判定通信
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        FCLocation location = getCurrentLocation();
                        if (location == null) {
                            return;
                        }
                        requestRideStatus(location);
                    }
                });
            }
        };
        EventBroadcaster.addRideEventListener(endRideTask);
    }

    private Runnable rideRequestTask;

    private void registerCancelListener() {
        // On a shake-sign cancel, the timers stop exactly as for a ride, and then cancelSearch is
        // queued with the current location.
        rideRequestTask = new Runnable() {
            @Override
            public void run() {
                shakeSignSwitch.stop();
                shakeSignController.stop();
                rideStateMonitor.stop();
                // キャンセル通信
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        FCLocation location = getCurrentLocation();
                        if (location == null) {
                            return;
                        }
                        requestCancelStatus(location);
                    }
                });
            }
        };
        EventBroadcaster.addShakeSignCancelListener(rideRequestTask);
    }

    private Runnable logTask;
    private Runnable stateCheckTask;

    private void registerLogListeners() {
        // Entering the foreground only logs; it does not change any state.
        logTask = new Runnable() {
            @Override
            public void run() {
                Logger.logInfoEmpty();
            }
        };
        EventBroadcaster.addEnterForegroundListener(logTask);
        stateCheckTask = new Runnable() {
            // Decides on entering the background whether the service should keep running. READY
            // stops it unless the ride monitor is still active. The four listed idle or blocked
            // states always stop it. SHAKESIGN is not listed, so an active search keeps running in
            // the background.
            @Override
            public void run() {
                Logger.logInfoEmpty();
                DriverStatus currentStatus = locationStateManager.getState();
                switch (currentStatus) {
                    case READY:
                        if (!rideStateMonitor.isActive()) {
                            stopSelf();
                        }
                        break;
                    case OUT_OF_SERVICE:
                    case IN_PROHIBITED_AREA:
                    case LOCATION_ACCESS_DISABLED:
                    case LISTEN_LOCATION:
                        stopSelf();
                        break;
                }
            }
        };
        EventBroadcaster.addEnterBackgroundListener(stateCheckTask);
    }

    private EventBroadcaster.TaxiListener taxiListener;

    private void registerTaxiListener() {
        // Receives every taxi broadcast, including the ones this service sends from its request
        // callbacks. The nearby check runs only during an active SHAKESIGN session and only when a
        // current location exists.
        taxiListener = new EventBroadcaster.TaxiListener() {
            @Override
            public void onTaxiUpdated(final List<Taxi> taxis) {
                Logger.logInfo("====TaxiUpdated====");
                for (Taxi t : taxis) {
                    Logger.logInfoAll("lat", t.lat, "lon", t.lon, "dir", t.dir);
                }
                if (!rideStateMonitor.isActive()) {
                    return;
                }
                FCLocation location = getCurrentLocation();
                if (location == null) {
                    return;
                }
                checkNearbyTaxi(location, taxis);
            }
        };
        EventBroadcaster.addTaxiListener(taxiListener);
    }

    private EventBroadcaster.NetworkListener shakeSignListener;

    private void registerShakeSignStateListener() {
        // When the device goes online while OUT_OF_SERVICE, periodic checks restart.
        // checkShakeSign cleared lastLocation while offline, so the first check after reconnecting
        // repeats the area lookup and can return the state to READY.
        shakeSignListener = new EventBroadcaster.NetworkListener() {
            @Override
            public void onNetworkChanged(boolean isOnline) {
                if (isOnline && locationStateManager.getState() == DriverStatus.OUT_OF_SERVICE) {
                    shakeSignSwitch.startRepeating(true);
                }
            }
        };
        EventBroadcaster.addNetworkListener(shakeSignListener);
    }

    private EventBroadcaster.GpsListener permissionListener;

    private void registerPermissionListener() {
        // Only a GPS loss changes state, and stateListener then stops the service. Re-enabling GPS
        // does nothing here; checkPermissions on the next start resets the state.
        permissionListener = new EventBroadcaster.GpsListener() {
            @Override
            public void onGpsChanged(boolean isEnabled) {
                if (!isEnabled) {
                    locationStateManager.setState(DriverStatus.LOCATION_ACCESS_DISABLED);
                }
            }
        };
        EventBroadcaster.addGpsListener(permissionListener);
    }

    // endregion

    // ------------------------------------------------------------------------
    // region ----- Location -----
    // ------------------------------------------------------------------------

    private FCLocation lastLocation;

    private void checkPermissions() {
        // Both a missing permission and a failed provider connection leave the state at
        // LOCATION_ACCESS_DISABLED and stop the service. Passing both checks resets only a
        // disabled state left over from an earlier run; any other state is left as it was.
        if (!LocationProvider.hasLocationPermission()) {
            locationStateManager.setState(DriverStatus.LOCATION_ACCESS_DISABLED);
            stopSelf();
            return;
        }
        if (!locationProvider.connect()) {
            locationStateManager.setState(DriverStatus.LOCATION_ACCESS_DISABLED);
            stopSelf();
            return;
        }
        if (locationStateManager.getState() == DriverStatus.LOCATION_ACCESS_DISABLED) {
            locationStateManager.setState(DriverStatus.LISTEN_LOCATION);
        }
    }

    // endregion ---------------------------------------------------------------

    // ------------------------------------------------------------------------
    // region ----- SleepWake -----
    // ------------------------------------------------------------------------

    private synchronized void acquireWakeLock() {
        // Any lock already held is released before it is replaced, so repeated calls never leave a
        // held lock with no reference to it. A partial wake lock keeps the CPU running while the
        // screen is off.
        if (wakeLock != null) {
            wakeLock.release();
        }
        wakeLock = ((PowerManager) this.getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "IxradorWakeLock");
        wakeLock.acquire();
    }

    private synchronized void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }


    // endregion ---------------------------------------------------------------

    private void showShakeSignStoppedNotification() {
        // Tapping the notification opens MapsActivity, and auto-cancel dismisses it on tap. The
        // inbox style adds two lines shown when the notification is expanded.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Intent i = new Intent(this, MapsActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setContentIntent(contentIntent)
                        .setContentTitle(AppVersion.getAppLabel())
                        .setTicker(getString(R.string.notify_shakesign_stop_ticker))
                        .setContentText(getString(R.string.notify_shakesign_stop_text))
                        .setLargeIcon(largeIcon)
                        .setSmallIcon(R.drawable.small_icon)
                        .setStyle(new NotificationCompat.InboxStyle()
                                .addLine(getString(R.string.notify_shakesign_stop_text_line1))
                                .addLine(getString(R.string.notify_shakesign_stop_text_line2))
                        )
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Both notifications use id 20, so each one replaces whichever of the two is currently
        // shown.
        notificationManager.notify(20, mBuilder.build());
    }

    private void showNearbyTaxiNotification() {
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Intent i = new Intent(this, MapsActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setContentIntent(contentIntent)
                        .setContentTitle(AppVersion.getAppLabel())
                        .setTicker(getString(R.string.notify_notify_nearby_taxi_ticker))
                        .setContentText(getString(R.string.notify_notify_nearby_taxi_text))
                        .setLargeIcon(largeIcon)
                        .setSmallIcon(R.drawable.small_icon)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Same id 20 as the shake-sign-stopped notification, so the two share a single slot.
        notificationManager.notify(20, mBuilder.build());
    }

    private void checkShakeSign() {
        Logger.logDebugEmpty();
        // Offline checks send nothing and clear lastLocation, so the area is looked up again once
        // the device is back online.
        if (!Network.isOnline()) {
            lastLocation = null;
            return;
        }
        FCLocation location = getCurrentLocation();
        if (location == null) {
            return;
        }
        // The && short-circuits, so AreaChecker runs only after a large move. For example, a
        // 40-unit move skips the lookup and goes straight to the state switch. A 150-unit move
        // that lands outside the area sets OUT_OF_SERVICE and returns here.
        if (isMovedFar(location) && !checkServiceArea(location)) {
            return;
        }
        // READY and IN_PROHIBITED_AREA both poll viewTaxis; its success callback also lifts
        // IN_PROHIBITED_AREA back to READY. SHAKESIGN starts a search and then keeps it alive, and
        // every other state sends nothing.
        switch (locationStateManager.getState()) {
            case READY:
                requestReadyStatus(location);
                break;
            case SHAKESIGN:
                if (shakeSignCount == 0) {
                    requestShakeSignStart(location);
                } else {
                    requestShakeSignKeep(location);
                }
                break;
            case IN_PROHIBITED_AREA:
                requestReadyStatus(location);
                break;
            default:
                break;
        }
    }

    private boolean checkServiceArea(FCLocation location) {
        boolean inArea = false;
        // If the lookup throws IOException, inArea stays false, so the failure is treated as out
        // of area, and the null lastLocation forces another lookup on the next check.
        try {
            inArea = AreaChecker.isInArea(location.lat, location.lon,
                    AreaChecker.prefectureWards);
            lastLocation = location;
        } catch (IOException e) {
            lastLocation = null;
        }
        if (!inArea) {
            locationStateManager.setState(DriverStatus.OUT_OF_SERVICE);
            // The empty broadcast clears any taxis currently shown before the server is told the
            // driver is out of area.
            EventBroadcaster.sendTaxiUpdated(new ArrayList<Taxi>());
            requestOutOfArea(location);
            return false;
        } else {
            // Only OUT_OF_SERVICE is lifted back to READY here. SHAKESIGN and IN_PROHIBITED_AREA
            // stay as they are.
            if (locationStateManager.getState() == DriverStatus.OUT_OF_SERVICE) {
                locationStateManager.setState(DriverStatus.READY);
            }
            return true;
        }
    }

    private boolean isMovedFar(FCLocation location) {
        if (lastLocation == null) {
            return true;
        }
        // The threshold is inclusive and in the units that Distances.distanceBetween returns: 99.9
        // keeps the cached area result, while exactly 100 triggers a new lookup.
        if (Distances.distanceBetween(lastLocation, location) >= 100) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isSpeedFast(float speed) {
        Logger.logInfo("speed:" + speed);
        // The threshold is inclusive and in the units of gpsSpeed: 10 counts as fast and 9.9 does
        // not.
        return (speed >= 10);
    }

    private void resetShakeSignCount() {
        shakeSignCount = 0;
    }

    private void checkNearbyTaxi(FCLocation location, List<Taxi> taxis) {
        // The preference is stored as a string. Integer.parseInt throws NumberFormatException on a
        // value that is not numeric.
        int taxiNotifyDistance = Integer.parseInt(AppPreferences.getTaxiNotifyDistance());
        if (taxiNotifyDistance == 0) {
            return;
        }
        for (Taxi t : taxis) {
            // The distance test is inclusive and stops at the first match, so each broadcast
            // vibrates at most once however many taxis are near.
            if (Distances.distanceToTaxi(t, location) <= taxiNotifyDistance) {
                Vibration.vibratePattern();
                break;
            }
        }
    }

    private void requestReadyStatus(final FCLocation location) {
        Analytics.trackLocation("req_ready_status", location.lat, location.lon);
        // On success a prohibited-area state is lifted back to READY before the taxis are
        // broadcast. Error code 1 marks the prohibited area. Every error broadcasts an empty list
        // so stale taxis are cleared.
        taxiRequester.viewTaxis(AppPreferences.getUserUniqueId(), location, new TaxiCallback() {
            @Override
            public void onTaxisLoaded(List<Taxi> taxis) {
                if (locationStateManager.getState() == DriverStatus.IN_PROHIBITED_AREA) {
                    locationStateManager.setState(DriverStatus.READY);
                }
                EventBroadcaster.sendTaxiUpdated(taxis);
            }

            @Override
            public void onError(int errorCode, String url) {
                if (errorCode == 1) {
                    Analytics.trackLocation("req_prohibited_area_status", location.lat, location.lon);
                    locationStateManager.setState(DriverStatus.IN_PROHIBITED_AREA);
                }
                EventBroadcaster.sendTaxiUpdated(new ArrayList<Taxi>());
            }
        });
    }

    private void requestShakeSignStart(final FCLocation location) {
        // Only the analytics entry distinguishes the locked location. The request sends location,
        // which getCurrentLocation has already replaced with the locked one when a locked location
        // exists.
        if (lockedLocationProvider.hasLocation()) {
            FCLocation locked = lockedLocationProvider.getLocation();
            Analytics.trackLocation("req_start_shakesign_status_by_locked", locked.lat, locked.lon);
        } else {
            Analytics.trackLocation("req_start_shakesign_status", location.lat, location.lon);
        }
        taxiRequester.startSearch(AppPreferences.getUserUniqueId(), location, new TaxiCallback() {
            @Override
            public void onTaxisLoaded(List<Taxi> taxis) {
                EventBroadcaster.sendTaxiUpdated(taxis);
                // The count rises only on success. A failed start leaves it at 0, so the next
                // periodic check retries startSearch instead of moving on to keepSearch.
                shakeSignCount += 1;
            }

            @Override
            public void onError(int errorCode, String url) {
                if (errorCode == 1) {
                    Analytics.trackLocation("req_prohibited_area_status", location.lat, location.lon);
                    locationStateManager.setState(DriverStatus.IN_PROHIBITED_AREA);
                }
                EventBroadcaster.sendTaxiUpdated(new ArrayList<Taxi>());
            }
        });
    }

    private void requestShakeSignKeep(final FCLocation location) {
        // Mirrors requestShakeSignStart but extends the running search; each success also advances
        // shakeSignCount.
        if (lockedLocationProvider.hasLocation()) {
            FCLocation locked = lockedLocationProvider.getLocation();
            Analytics.trackLocation("req_keep_shakesign_status_by_locked", locked.lat, locked.lon);
        } else {
            Analytics.trackLocation("req_keep_shakesign_status", location.lat, location.lon);
        }
        taxiRequester.keepSearch(AppPreferences.getUserUniqueId(), location, new TaxiCallback() {
            @Override
            public void onTaxisLoaded(List<Taxi> taxis) {
                EventBroadcaster.sendTaxiUpdated(taxis);
                shakeSignCount += 1;
            }

            @Override
            public void onError(int errorCode, String url) {
                if (errorCode == 1) {
                    Analytics.trackLocation("req_prohibited_area_status", location.lat, location.lon);
                    locationStateManager.setState(DriverStatus.IN_PROHIBITED_AREA);
                }
                EventBroadcaster.sendTaxiUpdated(new ArrayList<Taxi>());
            }
        });
    }

    private void requestRideStatus(FCLocation location) {
        Analytics.trackLocation("req_ride_status", location.lat, location.lon);
        // Success and failure end the same way: the state returns to READY and the repeating timer
        // restarts, with false where the other callers pass true.
        taxiRequester.rideTaxis(AppPreferences.getUserUniqueId(), location, new TaxiCallback() {
            @Override
            public void onTaxisLoaded(List<Taxi> taxis) {
                EventBroadcaster.sendTaxiUpdated(taxis);
                locationStateManager.setState(DriverStatus.READY);
                shakeSignSwitch.startRepeating(false);
            }

            @Override
            public void onError(int errorCode, String url) {
                EventBroadcaster.sendTaxiUpdated(new ArrayList<Taxi>());
                locationStateManager.setState(DriverStatus.READY);
                shakeSignSwitch.startRepeating(false);
            }
        });
    }

    private void requestCancelStatus(FCLocation location) {
        Analytics.trackLocation("req_cancel_status", location.lat, location.lon);
        taxiRequester.cancelSearch(AppPreferences.getUserUniqueId(), location, new TaxiCallback() {
            @Override
            public void onTaxisLoaded(List<Taxi> taxis) {
                EventBroadcaster.sendTaxiUpdated(taxis);
                locationStateManager.setState(DriverStatus.READY);
                shakeSignSwitch.startRepeating(false);
            }

            @Override
            public void onError(int errorCode, String url) {
                EventBroadcaster.sendTaxiUpdated(new ArrayList<Taxi>());
                locationStateManager.setState(DriverStatus.READY);
                shakeSignSwitch.startRepeating(false);
            }
        });
    }

    private void requestAutoRide(FCLocation location) {
        Analytics.trackLocation("req_auto_ride_status", location.lat, location.lon);
        // Both outcomes broadcast taxis (an empty list on error) and then share finishAutoRide.
        taxiRequester.autoRide(AppPreferences.getUserUniqueId(), location, new TaxiCallback() {
            @Override
            public void onTaxisLoaded(List<Taxi> taxis) {
                EventBroadcaster.sendTaxiUpdated(taxis);
                finishAutoRide();
            }

            @Override
            public void onError(int errorCode, String url) {
                EventBroadcaster.sendTaxiUpdated(new ArrayList<Taxi>());
                finishAutoRide();
            }

            private void finishAutoRide() {
                // When isNetworkAvailable() returns false, the service stops without first setting
                // READY, and onDestroy then sets LISTEN_LOCATION.
                if (!IxradorApplication.isNetworkAvailable()) {
                    stopSelf();
                    return;
                }
                locationStateManager.setState(DriverStatus.READY);
                shakeSignSwitch.startRepeating(false);
            }
        });
    }

    private void requestAutoCancel(FCLocation location) {
        Analytics.trackLocation("req_auto_cancel_status", location.lat, location.lon);
        // Like the other session-ending requests, both outcomes return the state to READY and
        // restart the repeating timer.
        taxiRequester.autoCancel(AppPreferences.getUserUniqueId(), location, new TaxiCallback() {
            @Override
            public void onTaxisLoaded(List<Taxi> taxis) {
                EventBroadcaster.sendTaxiUpdated(taxis);
                locationStateManager.setState(DriverStatus.READY);
                shakeSignSwitch.startRepeating(false);
            }

            @Override
            public void onError(int errorCode, String url) {
                EventBroadcaster.sendTaxiUpdated(new ArrayList<Taxi>());
                locationStateManager.setState(DriverStatus.READY);
                shakeSignSwitch.startRepeating(false);
            }
        });
    }

    private void requestOutOfArea(FCLocation location) {
        Analytics.trackLocation("req_out_of_area_status", location.lat, location.lon);
        // Both callbacks are empty because checkServiceArea has already set OUT_OF_SERVICE and
        // cleared the taxi list before this request is sent.
        taxiRequester.outOfService(AppPreferences.getUserUniqueId(), location, new TaxiCallback() {
            @Override
            public void onTaxisLoaded(List<Taxi> taxis) {
            }

            @Override
            public void onError(int errorCode, String url) {
            }
        });
    }

    private FCLocation getCurrentLocation() {
        // Without a provider fix the result is null even when a locked location exists. With a
        // fix, the locked location takes precedence over the provider's.
        FCLocation current = locationProvider.getLastLocation();
        if (current == null) {
            return null;
        }
        if (lockedLocationProvider.hasLocation()) {
            return lockedLocationProvider.getLocation();
        } else {
            return current;
        }
    }
}
