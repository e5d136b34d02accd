/*
 * Sets up process-wide services when the app starts and exposes them through static getters that
 * read a single stored instance. onCreate initializes analytics and crash reporting, records the
 * instance, creates the held objects in initManagers, and gives the user a persistent id. It then
 * registers broadcast receivers that turn connectivity and location-mode changes into
 * EventBroadcaster events. A GPS listener reacts to those events by starting IxradorService or by
 * updating the state kept in userRepository.
 */
package com.ixrador.ixrador;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.ixrador.ixrador.status.DriverStatus;
import com.ixrador.ixrador.repository.EventRepository;
import com.ixrador.ixrador.repository.NewsRepository;
import com.ixrador.ixrador.repository.TaxiRepository;
import com.ixrador.ixrador.repository.VersionRepository;
import com.ixrador.ixrador.repository.impl.EventRepositoryImpl;
import com.ixrador.ixrador.repository.impl.NewsRepositoryImpl;
import com.ixrador.ixrador.repository.impl.TaxiRepositoryImpl;
import com.ixrador.ixrador.repository.impl.VersionRepositoryImpl;
import com.ixrador.ixrador.location.EventIcon;
import com.ixrador.ixrador.location.LastLocationStore;
import com.ixrador.ixrador.location.LocationInfoPresenter;
import com.ixrador.ixrador.location.LocationProvider;
import com.ixrador.ixrador.location.LocationState;
import com.ixrador.ixrador.location.LocationStateHolder;
import com.ixrador.ixrador.location.ShakeDetector;
import com.ixrador.ixrador.timer.RepeatingTimer;
import com.ixrador.ixrador.timer.SessionTimer;
import com.ixrador.ixrador.util.AppContext;
import com.ixrador.ixrador.util.AppPreferences;
import com.ixrador.ixrador.util.Logger;
import com.ixrador.ixrador.util.UuidUtil;

import io.fabric.sdk.android.Fabric;

public class IxradorApplication extends Application {
    /**
     * Set in onCreate; every static getter dereferences it, so calling one before onCreate reaches
     * that assignment throws NullPointerException.
     */
    private static IxradorApplication instance;
    private com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics;

    private LocationProvider settings;
    private LocationStateHolder userRepository;
    private LocationState networkHelper;
    private LocationInfoPresenter apiClient;
    private ShakeDetector dataStore;
    private EventIcon serviceLocator;
    private RepeatingTimer cacheManager;
    private SessionTimer imageLoader;
    private VersionRepository newsRepository;
    private NewsRepository versionRepository;
    private TaxiRepository mapRepository;
    private EventRepository locationRepository;
    private LastLocationStore analyticsTracker;

    /**
     * Kept as a field so onTerminate can remove the same listener object that was added.
     */
    private EventBroadcaster.GpsListener locationListener;

    /**
     * Registered as activity lifecycle callbacks; its isInForeground() result backs
     * isNetworkAvailable().
     */
    private ForegroundTracker lifecycleCallbacks;

    public static com.google.firebase.analytics.FirebaseAnalytics getFirebaseAnalytics() {
        return instance.firebaseAnalytics;
    }

    public static LocationProvider getSettings() {
        return instance.settings;
    }

    public static LocationStateHolder getUserRepository() {
        return instance.userRepository;
    }

    public static LocationState getNetworkHelper() {
        return instance.networkHelper;
    }

    public static LocationInfoPresenter getApiClient() {
        return instance.apiClient;
    }

    public static RepeatingTimer getCacheManager() {
        return instance.cacheManager;
    }

    public static SessionTimer getImageLoader() {
        return instance.imageLoader;
    }

    public static VersionRepository getNewsRepository() {
        return instance.newsRepository;
    }

    public static NewsRepository getVersionRepository() {
        return instance.versionRepository;
    }

    public static TaxiRepository getMapRepository() {
        return instance.mapRepository;
    }

    public static EventRepository getLocationRepository() {
        return instance.locationRepository;
    }

    public static LastLocationStore getAnalyticsTracker() {
        return instance.analyticsTracker;
    }

    /**
     * Returns the foreground state tracked by lifecycleCallbacks and does not query the
     * connectivity service; it is null until onCreate creates the tracker.
     */
    public static boolean isNetworkAvailable() {
        return instance.lifecycleCallbacks.isInForeground();
    }

    public static ShakeDetector getDataStore() {
        return instance.dataStore;
    }

    public static EventIcon getServiceLocator() {
        return instance.serviceLocator;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
        com.deploygate.sdk.DeployGate.install(this);
        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder()
            .disabled(false).build()).build());

        // From this point on, the static getters no longer hit a null instance; the fields they
        // return are filled later, by initManagers.
        instance = this;
        AppContext.getInstance().init(this);

        Logger.logInfoEmpty();
        // Must be created before registerLocationListener, because the listener's callback calls
        // isNetworkAvailable, which dereferences this tracker.
        lifecycleCallbacks = new ForegroundTracker(this);

        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        initManagers();
        initUserIdentifier();
        registerConnectivityReceiver();
        registerLocationReceiver();
        registerLocationListener();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        EventBroadcaster.removeListener(locationListener);
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Each object is created once per process, and the static getters return these same instances
     * afterwards.
     */
    private void initManagers() {
        settings = new LocationProvider();
        userRepository = new LocationStateHolder();
        networkHelper = new LocationState();
        apiClient = new LocationInfoPresenter();
        dataStore = new ShakeDetector();
        serviceLocator = new EventIcon();
        cacheManager = new RepeatingTimer();
        imageLoader = new SessionTimer();
        newsRepository = new VersionRepositoryImpl();
        versionRepository = new NewsRepositoryImpl();
        mapRepository = new TaxiRepositoryImpl();
        locationRepository = new EventRepositoryImpl();
        analyticsTracker = new LastLocationStore();
    }

    /**
     * Reuses a stored id when there is one; an empty stored value causes a new upper-case UUID to
     * be generated and saved, so later launches report the same id.
     */
    private void initUserIdentifier() {
        String uniqueId = AppPreferences.getUserUniqueId();
        if (uniqueId.equals("")) {
            uniqueId = UuidUtil.randomUpperUuid();
            AppPreferences.setUserUniqueId(uniqueId);
        }
        // The same id is attached to Firebase as the "uuid" user property and to Crashlytics as
        // the user identifier.
        firebaseAnalytics.setUserProperty("uuid", uniqueId);
        Crashlytics.setUserIdentifier(uniqueId);
    }

    private void registerConnectivityReceiver() {
        // On each connectivity change, queries the current active network rather than reading
        // extras from the intent.
        BroadcastReceiver networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) AppContext.getContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                // No active network is reported as disconnected; otherwise the network's
                // isConnected() value is forwarded.
                if (activeNetwork == null) {
                    EventBroadcaster.sendNetworkChanged(false);
                } else {
                    EventBroadcaster.sendNetworkChanged(activeNetwork.isConnected());
                }
            }
        };
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, networkFilter);
    }

    private void registerLocationReceiver() {
        // Ignores the intent's contents and forwards the current result of
        // LocationProvider.isLocationEnabled() as a GPS change event.
        BroadcastReceiver locationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBroadcaster.sendGpsChanged(LocationProvider.isLocationEnabled());
            }
        };
        IntentFilter locationFilter = new IntentFilter();
        locationFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
        registerReceiver(locationReceiver, locationFilter);
    }

    private void registerLocationListener() {
        // With GPS enabled, the service starts only while the app is in the foreground, so an
        // enable event received in the background does nothing. With GPS disabled, the state is
        // set to LOCATION_ACCESS_DISABLED.
        locationListener = new EventBroadcaster.GpsListener() {
            @Override
            public void onGpsChanged(boolean enabled) {
                if (enabled) {
                    if (IxradorApplication.isNetworkAvailable()) {
                        startService(new Intent(IxradorApplication.this, IxradorService.class));
                    }
                } else {
                    userRepository.setState(DriverStatus.LOCATION_ACCESS_DISABLED);
                }
            }
        };
        // Paired with the removeListener call in onTerminate.
        EventBroadcaster.addGpsListener(locationListener);
    }
}
