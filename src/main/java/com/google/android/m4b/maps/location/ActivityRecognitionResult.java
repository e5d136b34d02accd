/*
 * Value object for an activity recognition result: a list of DetectedActivity entries, two
 * millisecond timestamps, an int source and an optional Bundle of extras. The public constructor
 * stores each argument as given. equals and hashCode cover all five data fields but not the
 * version code, and equals compares extras key by key through bundlesEqual. writeToParcel emits
 * the fields under ids 1 to 5 and 1000, which ActivityRecognitionResultCreator reads back into the
 * constructor.
 */
package com.google.android.m4b.maps.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/**
 * Data for an activity recognition result. Contains a list of {@link DetectedActivity} items.
 */
public final class ActivityRecognitionResult implements Parcelable {

  /** Elapsed realtime of the result, in milliseconds. */
  long elapsedRealtimeMillis;

  /** Extras bundle of the result. */
  Bundle extras;
  int source;
  /** Time of the result, in milliseconds. */
  long timeMillis;
  /** A list of {@link DetectedActivity}. */
    List<DetectedActivity> probableActivities;
    public static final ActivityRecognitionResultCreator CREATOR = new ActivityRecognitionResultCreator();
    /**
   * Returns a human readable string describing the data in the activity recognition result.
   */
  public final String toString() {
    // Only the activity list and the two timestamps are printed; source and extras are left out,
    // so two unequal results can print the same text.
    String activities = String.valueOf(this.probableActivities);
    long time = this.timeMillis;
    long elapsed = this.elapsedRealtimeMillis;
    return new StringBuilder(String.valueOf(activities).length() + 124).append("ActivityRecognitionResult [probableActivities=")
        .append(activities).append(", timeMillis=").append(time).append(", elapsedRealtimeMillis=").append(elapsed)
        .append("]").toString();
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (getClass() != other.getClass()) {
      return false;
    }
    ActivityRecognitionResult activityRecognitionResult = (ActivityRecognitionResult) other;
    return this.timeMillis == activityRecognitionResult.timeMillis
        && this.elapsedRealtimeMillis == activityRecognitionResult.elapsedRealtimeMillis
        && this.source == activityRecognitionResult.source
        && com.google.android.m4b.maps.m.y.a(probableActivities, activityRecognitionResult.probableActivities)
        && bundlesEqual(this.extras, activityRecognitionResult.extras);
  }

  /**
   * Two null bundles are equal and one null against a non-null is unequal. Equal sizes plus every
   * key of the first being present in the second means both hold the same key set, so {a, b}
   * against {a, c} fails on b. A nested Bundle value is compared recursively; if the other side's
   * value under that key is not a Bundle, getBundle gives null and the recursion returns false.
   */
  private static boolean bundlesEqual(Bundle bundle, Bundle bundle2) {
    if (bundle == null && bundle2 == null) {
      return true;
    }
    if (bundle == null && bundle2 != null) {
      return false;
    }
    if (bundle != null && bundle2 == null) {
      return false;
    }
    if (bundle.size() != bundle2.size()) {
      return false;
    }
    for (String key : bundle.keySet()) {
      if (!bundle2.containsKey(key)) {
        return false;
      }
      if (bundle.get(key) == null) {
        if (bundle2.get(key) != null) {
          return false;
        }
      } else if (bundle.get(key) instanceof Bundle) {
        if (!bundlesEqual(bundle.getBundle(key), bundle2.getBundle(key))) {
          return false;
        }
      } else if (!bundle.get(key).equals(bundle2.get(key))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Hashes the same five fields that equals compares, leaving out the version code.
   */
  public final int hashCode() {
    return Arrays.hashCode(new Object[] { Long.valueOf(this.timeMillis), Long.valueOf(this.elapsedRealtimeMillis),
        Integer.valueOf(this.source), this.probableActivities, this.extras });
  }

  public final int describeContents() {
    return 0;
  }

  /**
   * Ids here must match the cases in ActivityRecognitionResultCreator: 1 is the list, 2
   * timeMillis, 3 elapsedRealtimeMillis, 4 source, 5 extras and 1000 the version code.
   */
  public final void writeToParcel(Parcel out, int flags) {
    int start = com.google.android.m4b.maps.n.c.a(out);
    com.google.android.m4b.maps.n.c.b(out, 1, this.probableActivities, false);
    com.google.android.m4b.maps.n.c.a(out, 2, this.timeMillis);
    com.google.android.m4b.maps.n.c.a(out, 3, this.elapsedRealtimeMillis);
    com.google.android.m4b.maps.n.c.a(out, 4, this.source);
    com.google.android.m4b.maps.n.c.a(out, 5, this.extras, false);
    com.google.android.m4b.maps.n.c.a(out, 1000, this.versionCode);
    com.google.android.m4b.maps.n.c.a(out, start);
  }

  private final int versionCode;
  public ActivityRecognitionResult(int versionCode, List<DetectedActivity> probableActivities, long timeMillis,
      long elapsedRealtimeMillis, int source, Bundle extras) {
    this.versionCode = versionCode;
    this.probableActivities = probableActivities;
    this.timeMillis = timeMillis;
    this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    this.source = source;
    this.extras = extras;
  }
}
