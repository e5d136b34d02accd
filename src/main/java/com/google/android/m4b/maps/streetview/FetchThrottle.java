/*
 * Saves the time of the latest fetch in shared preferences, and tells a callback when that saved
 * time is older than an age the caller gives. recordFetch writes the timestamp but is throttled in
 * memory to one write per hour. refreshIfStale reads the timestamp back unless the settings
 * disable refresh.
 */
package com.google.android.m4b.maps.streetview;

import android.content.SharedPreferences;

import com.google.android.m4b.maps.common.FetchObserver;
import com.google.android.m4b.maps.common.FetchRecord;

import java.util.concurrent.TimeUnit;

public final class FetchThrottle extends FetchObserver {
    /**
     * In memory only and starting at 0, so the first recorded fetch in a process always writes.
     */
    private long lastFetchTime = 0;
    private SharedPreferences preferences;
    private FetchCallback callback;
    private PanoramaSettings settings;

    public FetchThrottle(PanoramaSettings panoramaSettings, SharedPreferences sharedPreferences, FetchCallback fetchCallback) {
        settings = panoramaSettings;
        preferences = sharedPreferences;
        callback = fetchCallback;
    }

    public final void refreshIfStale(long refreshIfOlderThanMs) {
        if (settings.isRefreshDisabled(false)) {
            return;
        }
        long now = System.currentTimeMillis();
        // With no stored value the default is now, so elapsed time is 0 and no refresh fires. For
        // example, stored 1,000 ms, now 7,201,000 ms and threshold 3,600,000 ms give 7,200,000 >
        // 3,600,000, so onRefreshDue is called.
        if (now - preferences.getLong("LAST_FETCH_PERSISTENT_TAG", now) > refreshIfOlderThanMs) {
            callback.onRefreshDue();
        }
    }

    @Override // com.google.android.m4b.maps.common.FetchObserver
    public final void recordFetch(FetchRecord fetchRecord) {
        long now = System.currentTimeMillis();
        // Fetches within an hour of the last write are not persisted, so the stored time can lag
        // the real last fetch by up to an hour.
        if (now - lastFetchTime > TimeUnit.HOURS.toMillis(1L)) {
            preferences.edit().putLong("LAST_FETCH_PERSISTENT_TAG", now).commit();
            lastFetchTime = now;
        }
    }

    public interface FetchCallback {
        void onRefreshDue();
    }
}
