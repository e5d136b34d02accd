/*
 * Drives the main map screen: it takes shared location, state, timer and pin objects from
 * IxradorApplication, binds the layout, and subscribes to EventBroadcaster so that location, taxi,
 * state, tracking and information events re-run the update* methods, which show or hide views from
 * the current DriverStatus and pin state. In SHAKESIGN state it runs three effects: a countdown
 * progress bar, a 1500 ms pulse of the information text on a scheduled executor, and a 2000 ms
 * flash of the transmission image on a Timer. Leaving that state stops all three. initComponents
 * must run before setupViews and registerListeners, because both read the fields it fills. Calls
 * into the map are skipped until onFragmentAttached sets mapReady, and onDestroy removes every
 * listener and stops the timers.
 */
package com.ixrador.ixrador.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.EventBroadcaster.InformationListener;
import com.ixrador.ixrador.EventBroadcaster.LocationListener;
import com.ixrador.ixrador.EventBroadcaster.StateListener;
import com.ixrador.ixrador.EventBroadcaster.TaxiListener;
import com.ixrador.ixrador.EventBroadcaster.TrackingListener;
import com.ixrador.ixrador.IxradorApplication;
import com.ixrador.ixrador.IxradorService;
import com.ixrador.ixrador.R;
import com.ixrador.ixrador.status.DriverStatus;
import com.ixrador.ixrador.repository.NewsCallback;
import com.ixrador.ixrador.databinding.MainDrawerBase;
import com.ixrador.ixrador.dialog.KmTaxiDialog;
import com.ixrador.ixrador.dialog.NewsDialog;
import com.ixrador.ixrador.dialog.OverAdjustmentRangeDialog;
import com.ixrador.ixrador.dialog.ReleaseNotesDialog;
import com.ixrador.ixrador.dialog.ShakeSignMenuDialog;
import com.ixrador.ixrador.fragment.MapFragment;
import com.ixrador.ixrador.fragment.SettingsFragment;
import com.ixrador.ixrador.location.LastLocationStore;
import com.ixrador.ixrador.location.LocationInfoPresenter;
import com.ixrador.ixrador.location.LocationProvider;
import com.ixrador.ixrador.location.LocationState;
import com.ixrador.ixrador.location.LocationStateHolder;
import com.ixrador.ixrador.location.ShakeDetector;
import com.ixrador.ixrador.model.FCLocation;
import com.ixrador.ixrador.model.ManagedNews;
import com.ixrador.ixrador.model.News;
import com.ixrador.ixrador.model.Taxi;
import com.ixrador.ixrador.timer.SessionTimer;
import com.ixrador.ixrador.util.Analytics;
import com.ixrador.ixrador.util.Animations;
import com.ixrador.ixrador.util.AppPreferences;
import com.ixrador.ixrador.util.Distances;
import com.ixrador.ixrador.util.Logger;
import com.ixrador.ixrador.util.TaxiAppLauncher;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static com.ixrador.ixrador.status.DriverStatus.LOCATION_ACCESS_DISABLED;
import static com.ixrador.ixrador.status.DriverStatus.READY;
import static com.ixrador.ixrador.status.DriverStatus.SHAKESIGN;

/**
 * Receives KmTaxiDialog choices and MapFragment attach callbacks, so both the dialog and the map
 * fragment call back into this activity.
 */
public class MapsActivity extends BaseActivity implements KmTaxiDialog.KmTaxiListener, MapFragment.MapFragmentListener {
    private MainDrawerBase binding;
    private Runnable shakeSignTimeoutTask;
    private Timer fadeTimer;
    private ScheduledExecutorService infoTextExecutor;
    private Animator progressAnimator;
    private Animator fadeAnimator;
    private Runnable howtoTask;
    private LocationProvider locationProvider;
    private LastLocationStore pickupLocator;
    private LocationStateHolder statusManager;
    private SessionTimer timeoutProvider;
    private LocationInfoPresenter infoTextProvider;
    private LocationState pinManager;
    /**
     * onRequestPermissionsResult runs before the following onResume, so on refusal this flag makes
     * that resume return early instead of asking again at once. onPause clears it, so a later
     * resume asks again.
     */
    private boolean permissionDenied = false;
    private SettingsFragment drawerFragment;
    /**
     * Stays false until onFragmentAttached. Every update that calls mapFragment checks it first,
     * so events that arrive before the map exists only change the plain views.
     */
    private boolean mapReady = false;
    private LocationListener locationListener;
    private StateListener statusChangeListener;
    private TrackingListener stateListener;
    private TaxiListener taxiListListener;
    private InformationListener infoTextListener;
    private MapFragment mapFragment;
    private ShakeDetector shakeDetector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logInfoEmpty();

        Analytics.trackEvent("sc_map");

        // Must come first: setupViews and the listeners read locationProvider, statusManager,
        // pinManager and the other fields filled here.
        initComponents();

        setupViews();

        registerListeners();

        // Set only after the screen is fully built and its listeners are registered.
        AppPreferences.setHasOpenedMap(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logInfoEmpty();
        // Request code 1 is the one checkPlayServices passes to showErrorDialogFragment; its
        // result is only logged.
        switch (requestCode) {
            case 1:
                Logger.logInfoAll("resultCode", resultCode);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.logInfoEmpty();
        switch (requestCode) {
            // Code 0 matches the LocationProvider.requestPermission(this, 0) call in onResume. An
            // empty grantResults, as from a cancelled request, falls to the denial branch.
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startService(new Intent(this, IxradorService.class));
                    mapFragment.enableMyLocation();
                } else {
                    permissionDenied = true;
                }
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.logInfoEmpty();
        // When permission was just refused or Play services are missing, neither the shake
        // detector nor the service is started on this resume.
        if (permissionDenied) return;
        if (!checkPlayServices()) return;
        shakeDetector.start();

        // A true result starts the service here. A false result sets LOCATION_ACCESS_DISABLED, and
        // if the user later grants access, onRequestPermissionsResult starts the service instead.
        if (LocationProvider.requestPermission(this, 0)) {
            Intent intent = new Intent(MapsActivity.this, IxradorService.class);
            startService(intent);
        } else {
            statusManager.setState(LOCATION_ACCESS_DISABLED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.logInfoEmpty();
        // Cleared so that the next resume checks the permission again.
        permissionDenied = false;
        // Pairs with start() in onResume, so shakes are only detected while the screen is in
        // front.
        shakeDetector.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.logInfoEmpty();
        // Removes the listeners and stops the timers and executor, whose tasks post to this
        // activity's views, before pinManager is reset.
        unregisterListeners();
        stopFadeTimer();
        stopShakeSignText();
        pinManager.reset();
    }

    @Override
    public void onChoice(ShakeSignMenuDialog.ShakeSignMenuChoice choice) {
        if (choice == ShakeSignMenuDialog.ShakeSignMenuChoice.OPEN_KM_TAXI) {
            TaxiAppLauncher.openKmTaxi(this);
        }
    }
    @Override
    public void onChoice(KmTaxiDialog.KmTaxiChoice choice) {
        if (choice == KmTaxiDialog.KmTaxiChoice.OPEN_KM_TAXI) {
            TaxiAppLauncher.openKmTaxi(this);
        }
    }

    /**
     * Only caches application-wide instances; nothing is created here, so state such as the pin
     * and the driver status survives this activity.
     */
    private void initComponents() {
        locationProvider = IxradorApplication.getSettings();
        statusManager = IxradorApplication.getUserRepository();
        shakeDetector = IxradorApplication.getDataStore();
        pinManager = IxradorApplication.getNetworkHelper();
        infoTextProvider = IxradorApplication.getApiClient();
        timeoutProvider = IxradorApplication.getImageLoader();
        pickupLocator = IxradorApplication.getAnalyticsTracker();
    }

    private void setupViews() {
        // Must precede every binding.* access below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_maps);

        setupMapFragment();

        binding.kmTaxiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent("tap_kmtaxi_on_map");

                // Once the user has opted out of the dialog, the tap opens the taxi app directly.
                if (!AppPreferences.getNotShowNextInGoKmAppDialog()) {
                    KmTaxiDialog dialog = new KmTaxiDialog();
                    dialog.show(getSupportFragmentManager(), null);
                } else {
                    TaxiAppLauncher.openKmTaxi(MapsActivity.this);
                }
            }

        });

        binding.hailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent("tap_open_hail");
                startActivity(new Intent(MapsActivity.this, HailActivity.class));
            }
        });

        binding.myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the pin back to GPS tracking. The earlier flag is sent so that the
                // tracking listener refreshes the icon and reset button only when the mode really
                // changed.
                boolean beforeCleared = pinManager.isCleared();
                pinManager.setCleared(true);
                pinManager.clearLocation();
                EventBroadcaster.sendTrackingChanged(beforeCleared, true);
            }
        });

        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent("tap_menu");
                binding.drawerLayout.openDrawer(Gravity.START);
            }
        });

        binding.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent("tap_cancel_on_map");
                // Broadcasts the cancel first, then sets READY. The state change reaches the state
                // listener, which stops the shake-sign effects.
                EventBroadcaster.sendShakeSignCancel();
                statusManager.setState(READY);
            }
        });

        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent("tap_reset_pin");
                boolean beforeCleared = pinManager.isCleared();
                pinManager.setCleared(true);
                pinManager.clearLocation();
                EventBroadcaster.sendTrackingChanged(beforeCleared, true);
            }
        });

        // Added with no tag, unlike the map fragment, so each onCreate adds a fresh drawer
        // fragment.
        drawerFragment = new SettingsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.left_drawer, drawerFragment)
                .commit();

        // The listeners react only to later events, so each update* runs once here to match the
        // views to the current state.
        binding.informationView.setText(infoTextProvider.getInformationText());
        updateCallButton();
        updateHailButton();
        updateMyLocationIcon();
        updateShakeSignMode();
        updateCancelButton();
        updateMapMarkers();
        updateShakeButton();
        updateShakeSignView();
        updateResetButton();
        updateTaxiMarkers();
        updateAdjustmentPoint();
        updateInfoBackground();

        // Shown at most once: the flag is saved right after the dialog is shown, whether or not
        // the user reads it.
        if (!AppPreferences.getShownReleaseNotesForVer172()) {
            ReleaseNotesDialog dialog = new ReleaseNotesDialog();
            dialog.show(getSupportFragmentManager(), null);
            AppPreferences.setShownReleaseNotesForVer172(true);
        }

        // Runs last, so that a news dialog shown on success can sit above the release notes.
        loadNews();
    }

    private void loadNews() {
        // Taken before the request and saved only on success, so the stored request time is never
        // later than the moment the server was asked.
        final Date before = new Date();
        IxradorApplication.getVersionRepository().fetchNews(AppPreferences.getUserUniqueId(),
            AppPreferences.getLatestNewsRequestTime(),
            new NewsCallback() {
                @Override
                public void onNewsLoaded(List<News> newsList) {

                    // An empty result returns before anything is saved, so the latest request time
                    // stays unchanged.
                    if (newsList.size() == 0) return;
                    // Sorts newest first. For example, a created at time 2000 and b at 1000 gives
                    // -1, so a goes first.
                    Collections.sort(newsList, new Comparator<News>() {
                        @Override
                        public int compare(News a, News b) {
                            if (a.createdAt.getTime() > b.createdAt.getTime()) {
                                return -1;
                            }
                            if (a.createdAt.getTime() < b.createdAt.getTime()) {
                                return 1;
                            }
                            return 0;
                        }
                    });

                    List<ManagedNews> managedNewsList = AppPreferences.getNewsList();
                    // Built in the same order as managedNewsList, so an index from ids.indexOf is
                    // also an index into managedNewsList.
                    List<String> ids = new ArrayList<>();
                    for (ManagedNews managedNews : managedNewsList) {
                        ids.add(managedNews.news.newsId);
                    }

                    List<News> additionalNewsList = new ArrayList<>();
                    for (News news : newsList) {
                        int index = ids.indexOf(news.newsId);
                        // A known id has its content replaced and is marked unread again. Unknown
                        // ids are collected and appended afterwards, so the index lookups stay in
                        // step with ids.
                        if (index == -1) {
                            additionalNewsList.add(news);
                        } else {
                            managedNewsList.get(index).news = news;
                            managedNewsList.get(index).isRead = false;
                        }
                    }
                    for (News news : additionalNewsList) {
                        managedNewsList.add(new ManagedNews(news, false));
                    }

                    // Re-sorts the merged list newest first, because showUnreadNews only looks at
                    // index 0.
                    Collections.sort(managedNewsList, new Comparator<ManagedNews>() {
                        @Override
                        public int compare(ManagedNews a, ManagedNews b) {
                            if (a.news.createdAt.getTime() > b.news.createdAt.getTime()) {
                                return -1;
                            }
                            if (a.news.createdAt.getTime() < b.news.createdAt.getTime()) {
                                return 1;
                            }
                            return 0;
                        }
                    });

                    AppPreferences.setNewsList(managedNewsList);

                    AppPreferences.setLatestNewsRequestTime(before);

                    showUnreadNews();

                }

                @Override
                public void onError(int code, String message) {

                }
            }
        );
    }

    /**
     * Only the newest item is considered. If it is already read, nothing shows, even when older
     * items are unread. It is marked read and saved right after showing, so it pops up only once,
     * and the drawer is refreshed to match.
     */
    private void showUnreadNews() {
        if (!AppPreferences.getEnableNewsPopup()) return;
        List<ManagedNews> managedNewsList = AppPreferences.getNewsList();
        if (managedNewsList.size() == 0) return;
        if (managedNewsList.get(0).isRead) return;
        News news = managedNewsList.get(0).news;
        NewsDialog.newInstance(news.title, news.detail)
                .show(getSupportFragmentManager(), null);
        managedNewsList.get(0).isRead = true;
        AppPreferences.setNewsList(managedNewsList);
        if (drawerFragment != null) {
            drawerFragment.refresh();
        }
    }

    /**
     * Each listener is kept in a field so that unregisterListeners can remove that exact instance
     * in onDestroy.
     */
    private void registerListeners() {
        registerLocationListener();
        registerTaxiListListener();
        registerStatusListener();
        registerStateListener();
        registerInfoTextListener();
        registerShakeSignTimeout();
        registerHowtoTask();
    }
    private void unregisterListeners() {
        EventBroadcaster.removeListener(locationListener);
        EventBroadcaster.removeListener(taxiListListener);
        EventBroadcaster.removeListener(statusChangeListener);
        EventBroadcaster.removeListener(stateListener);
        EventBroadcaster.removeListener(infoTextListener);
        EventBroadcaster.removeListener(shakeSignTimeoutTask);
        EventBroadcaster.removeListener(howtoTask);
    }

    private void registerLocationListener() {
        locationListener = new LocationListener() {
            @Override
            public void onLocationUpdated(FCLocation location) {
                Logger.logInfoEmpty();
                // While the pin is cleared, it follows GPS: the camera and the pin move to each
                // new fix. A pin placed by the user stays put, and only the distance-based views
                // are refreshed.
                if (pinManager.isCleared()) {
                    if (mapReady) mapFragment.moveCamera(location.lat, location.lon);
                    pinManager.setLocation(location);
                }
                updateTaxiMarkers();
                updateInfoBackground();
                updateCallButton();
                updateAdjustmentPoint();
                updateMapMarkers();
            }
        };
        EventBroadcaster.addLocationListener(locationListener);
    }

    private void registerTaxiListListener() {
        taxiListListener = new TaxiListener() {
            @Override
            public void onTaxiUpdated(List<Taxi> taxis) {
                // Taxi lists that arrive before the map is attached are dropped. An empty list
                // clears the existing taxi markers.
                if (!mapReady) return;
                if (taxis.size() == 0) {
                    mapFragment.clearTaxis();
                } else {
                    mapFragment.showTaxis(taxis);
                }
            }
        };
        EventBroadcaster.addTaxiListener(taxiListListener);
    }

    private void registerStatusListener() {
        statusChangeListener = new StateListener() {
            @Override
            public void onStateChanged(DriverStatus before, DriverStatus after) {
                // Entering SHAKESIGN either freezes the GPS-tracked pin or copies the user's pin
                // into pickupLocator. Any other state unfreezes it. Then every view is refreshed
                // for the new state.
                if (after == SHAKESIGN) {
                    if (pinManager.isCleared()) { // The user did not specify the location. GPS is used.
                        pinManager.setPaused(true);
                    } else {
                        FCLocation location = pinManager.getLocation();
                        pickupLocator.setLocation(location);
                    }
                } else {
                    pinManager.setPaused(false);
                }
                updateMapMarkers();
                updateCallButton();
                updateHailButton();
                updateMyLocationIcon();
                updateShakeSignMode();
                updateCancelButton();
                updateShakeButton();
                updateShakeSignView();
                updateResetButton();
                updateTaxiMarkers();
                updateAdjustmentPoint();
                updateInfoBackground();
            }
        };
        EventBroadcaster.addStateListener(statusChangeListener);
    }

    private void registerInfoTextListener() {
        infoTextListener = new InformationListener() {
            @Override
            public void onInformationUpdated(String text) {
                binding.informationView.setText(text);
            }
        };
        EventBroadcaster.addInformationListener(infoTextListener);
    }

    private void registerShakeSignTimeout() {
        shakeSignTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // On an extension during SHAKESIGN, the progress bar is restarted from the timer's
                // new remaining time. In other states the event is ignored.
                if (statusManager.getState() != SHAKESIGN) return;
                stopProgressAnimation();
                startProgressAnimation();
            }
        };
        EventBroadcaster.addShakeSignExtendedListener(shakeSignTimeoutTask);
    }

    private void registerStateListener() {
        stateListener = new TrackingListener() {
            @Override
            public void onTrackingChanged(boolean before, boolean after) {
                updateInfoBackground();
                updateCallButton();
                updateAdjustmentPoint();
                updateMapMarkers();
                // The icon and the reset button depend only on the tracking flag, so they change
                // only when it flipped.
                if (before != after) {
                    updateMyLocationIcon();
                    updateResetButton();
                }
                if (pinManager.isCleared()) {
                    FCLocation location = locationProvider.getLastLocation();
                    // With no known location this returns early and also skips the taxi-marker
                    // refresh below.
                    if (location == null) return;
                    if (mapReady) mapFragment.moveCamera(location.lat, location.lon);
                }
                // In SHAKESIGN the marker shows the fixed pickup point, so tracking changes leave
                // it alone.
                if (statusManager.getState() == SHAKESIGN) return;
                updateTaxiMarkers();
            }
        };
        EventBroadcaster.addTrackingListener(stateListener);
    }

    private void registerHowtoTask() {
        howtoTask = new Runnable() {
            @Override
            public void run() {
                OverAdjustmentRangeDialog dialog = new OverAdjustmentRangeDialog();
                dialog.show(getSupportFragmentManager(), null);
            }
        };
        EventBroadcaster.addOverAdjustmentRangeListener(howtoTask);
    }

    /**
     * Despite its name, this toggles the adjustment frame: it is visible only in READY while the
     * GPS fix is far from the pin.
     */
    private void updateCallButton() {
        DriverStatus status = statusManager.getState();
        if (status == READY) {
            binding.adjustmentFrame.setVisibility(isFarFromPin()? View.VISIBLE : View.GONE);
        } else {
            binding.adjustmentFrame.setVisibility(View.GONE);
        }
    }

    private void updateMyLocationIcon() {
        boolean tracking = pinManager.isCleared();
        if (tracking) {
            binding.myLocationButton.setBackground(getDrawable(R.drawable.mylocation_on));
        } else {
            binding.myLocationButton.setBackground(getDrawable(R.drawable.mylocation_off));
        }
    }

    /**
     * The circle marks the last GPS fix only in READY with a user-placed pin. Tracking mode, a
     * missing fix or any other state hides it.
     */
    private void updateMapMarkers() {
        if (!mapReady) return;
        DriverStatus status = statusManager.getState();
        if (status != READY) {
            mapFragment.hideCircle(); return;
        }
        if (pinManager.isCleared()) {
            mapFragment.hideCircle();
        } else {
            FCLocation location = locationProvider.getLastLocation();
            if (location == null) {
                mapFragment.hideCircle();
            } else {
                mapFragment.showCircle(location.lat, location.lon);
            }
        }
    }

    private void updateHailButton() {
        binding.hailButton.setVisibility(statusManager.getState() == SHAKESIGN? View.VISIBLE : View.GONE);
    }

    /**
     * Starts or stops all three shake-sign effects together, so they stay in step with the state.
     */
    private void updateShakeSignMode() {
        if (statusManager.getState() == SHAKESIGN) {
            startProgressAnimation();
            startShakeSignText();
            startFadeTimer();
        } else {
            stopProgressAnimation();
            stopShakeSignText();
            stopFadeTimer();
        }
    }

    private void updateCancelButton() {
        binding.cancelImage.setVisibility(statusManager.getState() == SHAKESIGN? View.VISIBLE : View.GONE);
    }

    private void updateShakeButton() {
        binding.transmissionImage.setVisibility(statusManager.getState() == SHAKESIGN? View.VISIBLE : View.GONE);
    }

    private void updateShakeSignView() {
        binding.progressView.setVisibility(statusManager.getState() == SHAKESIGN? View.VISIBLE : View.GONE);
    }

    /**
     * A marker shows only in SHAKESIGN. pickupLocator's location wins; otherwise a paused,
     * GPS-tracked pin shows the last fix. If neither applies, the marker is left as it was.
     */
    private void updateTaxiMarkers() {
        if (!mapReady) return;
        DriverStatus status = statusManager.getState();
        if (status != SHAKESIGN) {
            mapFragment.hideMarker();
            return;
        }
        if (pickupLocator.hasLocation()) {
            mapFragment.showMarker(pickupLocator.getLocation().lat, pickupLocator.getLocation().lon);
        }else {
            if (pinManager.isPaused()) {
                FCLocation location = locationProvider.getLastLocation();
                mapFragment.showMarker(location.lat, location.lon);
            }
        }
    }

    /**
     * In READY the centre point's image shows whether the fix is far from the pin, and the taxi
     * marker is hidden. Other states make the point INVISIBLE, which keeps its layout space.
     */
    private void updateAdjustmentPoint() {
        if (statusManager.getState() == READY) {
            binding.adjustmentPoint.setVisibility(View.VISIBLE);
            if (isFarFromPin()) {
                binding.pointImage.setBackground(getDrawable(R.drawable.adjustment_sign));
            } else {
                binding.pointImage.setBackground(getDrawable(R.drawable.adjustment_ready));
            }
            if (mapReady) mapFragment.hideMarker();
        } else {
            binding.adjustmentPoint.setVisibility(View.INVISIBLE);
        }
    }

    private void updateResetButton() {
        if (statusManager.getState() != READY) {
            binding.resetButton.setVisibility(View.GONE);
        } else {
            if (pinManager.isCleared()) {
                binding.resetButton.setVisibility(View.GONE);
            } else {
                binding.resetButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * SHAKESIGN takes priority; the warning background applies only in READY with the pin far from
     * the fix.
     */
    private void updateInfoBackground() {
        if (statusManager.getState() == SHAKESIGN) {
            binding.informationView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.information_view_shakesign, null));
        } else if (statusManager.getState() == READY && isFarFromPin()) {
            binding.informationView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.information_view_warning, null));
        } else {
            binding.informationView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.information_view_normal, null));
        }
    }
    /**
     * Returns false when either location is missing. It is true at a distance of 300 or more, as
     * measured by Distances.distanceBetween: 299.9 gives false, 300 gives true.
     */
    private boolean isFarFromPin() {
        FCLocation location = locationProvider.getLastLocation();
        if (location == null) return false;
        FCLocation pinLocation = pinManager.getLocation();
        if (pinLocation == null) return false;
        double distance = Distances.distanceBetween(location, pinLocation);
        return distance >= 300;
    }

    private void setupMapFragment() {
        // Reuses the tagged fragment after the activity is recreated, so a second map is not added
        // on top of the first.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("mainmap");
        if (fragment != null) {
            Logger.logInfoEmpty();
            mapFragment = (MapFragment) fragment;
        } else {
            Logger.logInfoEmpty();
            mapFragment = new MapFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.map, mapFragment, "mainmap");
            transaction.commit();
        }
    }

    private void startProgressAnimation() {
        // For example, 147500 ms remaining gives 147500 / 295000 * 10000 = 5000, and the bar then
        // falls linearly to 0 over 147500 ms.
        int remaining = (int) timeoutProvider.getRemainingMillis();
        // Fall back to the full shake sign period (ms) when no time is left
        if (remaining == 0) {
            remaining = 295000;
        }
        // Progress bar range is 0..10000
        int initial = (int) (remaining / 295000d * 10000d);
        binding.progressBar.setProgress(initial);
        ObjectAnimator animation = ObjectAnimator.ofInt(binding.progressBar, "progress", 0);
        animation.setDuration(remaining);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
        progressAnimator = animation;
    }

    private void stopProgressAnimation() {
        // The field is nulled only when a running animator is cancelled. The bar is set back to
        // full, 10000, in every case.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        binding.progressBar.setProgress(10000);
    }

    private void startShakeSignText() {
        final TextView view = binding.informationView;
        view.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.information_view_shakesign, null));
        view.setTextColor(ResourcesCompat.getColor(getResources(), R.color.information_view_text_shakesign, null));
        // Each tick posts the pulse to the UI thread, because views may only be touched there. The
        // first tick runs with no delay.
        infoTextExecutor = Executors.newScheduledThreadPool(2);
        infoTextExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animations.pulse(view);
                    }
                });
            }
        }, 0, 1500, TimeUnit.MILLISECONDS);
    }

    private void stopShakeSignText() {
        // shutdownNow stops future ticks. The text colour and background are restored even when no
        // executor was running.
        if (infoTextExecutor != null && !infoTextExecutor.isShutdown()) {
            infoTextExecutor.shutdownNow();
            infoTextExecutor = null;
        }
        binding.informationView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.information_view_text_normal, null));
        binding.informationView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.information_view_normal, null));
    }

    private void startFadeAnimation() {
        // Cancels any flash still running so that two flashes never overlap. Each new flash starts
        // from fully transparent.
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.cancel();
        }
        binding.transmissionImage.setAlpha(0f);
        fadeAnimator = Animations.flash(binding.transmissionImage);
    }

    private void startFadeTimer() {
        // Stops any earlier timer first, so repeated calls leave exactly one timer running.
        stopFadeTimer();
        fadeTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startFadeAnimation();
                    }
                });
            }
        };
        // Fires at a fixed rate of every 2000 ms, starting at once, on the Timer's own thread;
        // hence the runOnUiThread above.
        fadeTimer.scheduleAtFixedRate(task, 0, 2000);
    }

    private void stopFadeTimer() {
        if (fadeTimer != null) {
            fadeTimer.cancel();
            fadeTimer = null;
        }
    }

    /**
     * Both failure paths return false: a resolvable error shows a dialog with request code 1 that
     * finishes the activity if cancelled, and any other error shows a toast and finishes at once.
     */
    private boolean checkPlayServices() {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(result)) {
                GoogleApiAvailability.getInstance().showErrorDialogFragment(this, result,
                    1,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }});
            } else {
                Toast.makeText(this, getString(R.string.toast_google_play_store_error),
                    Toast.LENGTH_SHORT).show();
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    public void onFragmentAttached(MapFragment fragment) {
        Logger.logDebugEmpty();
        // Set before the camera move and marker refresh, because updateTaxiMarkers returns early
        // while it is false. Other map updates wait for the next event.
        mapReady = true;
        FCLocation location = locationProvider.getLastLocation();
        if (location != null) {
            fragment.moveCamera(location.lat, location.lon);
        } else {
            // Default camera position when no location is known yet
            fragment.moveCamera(35.680865, 139.766539);
        }
        updateTaxiMarkers();
    }
}
