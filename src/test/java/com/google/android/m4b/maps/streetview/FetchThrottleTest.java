/*
 * Checks FetchThrottle, which keeps the time of the last fetch in shared preferences under
 * LAST_FETCH_PERSISTENT_TAG, runs its callback when refreshIfStale finds that time older than the
 * given age, and saves a new time on recordFetch at most hourly. Tests steer staleness by writing
 * the stored time directly through savedAgo.
 */
package com.google.android.m4b.maps.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.m4b.maps.common.FetchRecord;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FetchThrottleTest {
  private static final long HOUR = TimeUnit.HOURS.toMillis(1);
  private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
      .getSharedPreferences("fetch", Context.MODE_PRIVATE);
  /**
   * Counts callback runs; every FetchThrottle built by throttle() increments it.
   */
  private int refreshes;

  /**
   * Null leaves the refresh-disabled setting unset; true disables refreshing.
   */
  private FetchThrottle throttle(Boolean refreshDisabled) {
    return new FetchThrottle(new PanoramaSettings(null, refreshDisabled), preferences,
        () -> refreshes++);
  }

  private void savedAgo(long ms) {
    preferences.edit().putLong("LAST_FETCH_PERSISTENT_TAG", System.currentTimeMillis() - ms).commit();
  }

  @Test
  public void callsBackOnlyWhenTheSavedFetchTimeIsStaleAndSavesANewOne() {
    FetchThrottle throttle = throttle(null);
    // With no saved time nothing is due.
    throttle.refreshIfStale(HOUR);
    savedAgo(HOUR / 2);
    throttle.refreshIfStale(HOUR);
    // Half an hour old is within the hour, so neither check so far has called back.
    assertEquals(0, refreshes);
    savedAgo(2 * HOUR);
    throttle.refreshIfStale(HOUR);
    assertEquals(1, refreshes);

    long before = System.currentTimeMillis();
    // The first recordFetch on this throttle saves the current time, so the next check finds
    // nothing stale.
    throttle.recordFetch(new FetchRecord());
    assertTrue(preferences.getLong("LAST_FETCH_PERSISTENT_TAG", 0) >= before);
    throttle.refreshIfStale(HOUR);
    assertEquals(1, refreshes);
  }

  @Test
  public void savesAtMostHourlyAndNeverCallsBackWhileRefreshIsDisabled() {
    FetchThrottle throttle = throttle(null);
    throttle.recordFetch(new FetchRecord());
    // Overwrites the time just saved, without the throttle being told.
    savedAgo(2 * HOUR);
    // Within the hour the second fetch is not saved, so the old time stays stale.
    throttle.recordFetch(new FetchRecord());
    throttle.refreshIfStale(HOUR);
    assertEquals(1, refreshes);

    // A fresh throttle finds the stored time still two hours old, yet with refresh disabled it
    // does not call back.
    throttle(true).refreshIfStale(HOUR);
    assertEquals(1, refreshes);
  }
}
