/*
 * Value object for the availability of location data: four status fields plus a version code.
 * toString reports only whether locationStatus is below 1000. equals and hashCode cover the four
 * status fields but not the version code. writeToParcel emits the fields under ids 1 to 4 and
 * 1000.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Information about the availability of location data.
 *
 */
public final class LocationAvailability implements Parcelable {

  public static final LocationAvailabilityCreator CREATOR = new LocationAvailabilityCreator();

  /** Values below 1000 mean that a location is available. */
  int locationStatus;
  int primaryStatus;
  long statusTimestamp;
  int secondaryStatus;

  private final int versionCode;

  /**
   * The argument order differs from the parcel ids, where primaryStatus is 1, secondaryStatus 2,
   * statusTimestamp 3 and locationStatus 4.
   */
  LocationAvailability(int versionCode, int locationStatus, int primaryStatus, int secondaryStatus,
      long statusTimestamp) {
    this.versionCode = versionCode;
    this.locationStatus = locationStatus;
    this.primaryStatus = primaryStatus;
    this.secondaryStatus = secondaryStatus;
    this.statusTimestamp = statusTimestamp;
  }

  public final int hashCode() {
    return Arrays.hashCode(new Object[] { Integer.valueOf(locationStatus), Integer.valueOf(primaryStatus),
        Integer.valueOf(secondaryStatus), Long.valueOf(statusTimestamp) });
  }

  public final boolean equals(Object obj) {
    // Uses instanceof rather than a class check; because the class is final the two behave alike,
    // and null gives false.
    if (obj instanceof LocationAvailability) {
      LocationAvailability locationAvailability = (LocationAvailability) obj;
      return locationStatus == locationAvailability.locationStatus
          && primaryStatus == locationAvailability.primaryStatus
          && secondaryStatus == locationAvailability.secondaryStatus
          && statusTimestamp == locationAvailability.statusTimestamp;
    } else {
      return false;
    }
  }

  public final String toString() {
    // For example, status 999 prints true, while 1000 and above print false.
    boolean isLocationAvailable = locationStatus < 1000;
    return new StringBuilder(48).append("LocationAvailability[isLocationAvailable: ").append(
        isLocationAvailable).append("]").toString();
  }

  public final int describeContents() {
    return 0;
  }

  /**
   * Every write sits between the opening call and the closing call, which is given the start value
   * back.
   */
  public final void writeToParcel(Parcel out, int flags) {
    int start = com.google.android.m4b.maps.n.c.a(out);
    com.google.android.m4b.maps.n.c.a(out, 1, primaryStatus);
    com.google.android.m4b.maps.n.c.a(out, 2, secondaryStatus);
    com.google.android.m4b.maps.n.c.a(out, 3, statusTimestamp);
    com.google.android.m4b.maps.n.c.a(out, 4, locationStatus);
    com.google.android.m4b.maps.n.c.a(out, 1000, versionCode);
    com.google.android.m4b.maps.n.c.a(out, start);
  }
}
