/*
 * Carries a list of Location objects across a parcel. The list is written as a typed list that
 * LocationResultCreator reads back.
 */
package com.google.android.m4b.maps.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The list of locations delivered to a location callback.
 */
public final class LocationResult implements Parcelable {

  public static final Parcelable.Creator<LocationResult> CREATOR = new LocationResultCreator();

  /** Written as field 1; versionCode is field 1000. */
  private final List<Location> locations;

  private final int versionCode;

  LocationResult(int versionCode, List<Location> locations) {
    this.versionCode = versionCode;
    this.locations = locations;
  }

  public final int describeContents() {
    return 0;
  }

  public final void writeToParcel(Parcel out, int flags) {
    int start = com.google.android.m4b.maps.n.c.a(out);
    com.google.android.m4b.maps.n.c.b(out, 1, locations, false);
    // versionCode is an int, so this call resolves to the int writer rather than the long overload
    // of the same name.
    com.google.android.m4b.maps.n.c.a(out, 1000, versionCode);
    // Closing the header after all fields are written lets the reader find where this object ends.
    com.google.android.m4b.maps.n.c.a(out, start);
  }
}
