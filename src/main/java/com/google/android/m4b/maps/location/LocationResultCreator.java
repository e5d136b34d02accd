/*
 * Reads a LocationResult back from the safe-parcel form that LocationResult writes. It skips
 * unknown field ids and throws if reading passes the object's end.
 */
package com.google.android.m4b.maps.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Creator for LocationResult objects: field 1 is the location list, 1000 the version.
 */
public final class LocationResultCreator implements Parcelable.Creator<LocationResult> {

  @Override
  public final LocationResult createFromParcel(Parcel parcel) {
    int versionCode = 0;
    // Stays null when field 1 is absent, and the result then holds a null list.
    ArrayList<Location> locations = null;
    int readInt = com.google.android.m4b.maps.n.b.a(parcel);
    while (parcel.dataPosition() < readInt) {
      int memberId = parcel.readInt();
      switch (0xffff & memberId) {
        case 1:
          // Each element is rebuilt with the platform's Location.CREATOR.
          locations = com.google.android.m4b.maps.n.b.c(parcel, memberId, Location.CREATOR);
          break;
        case 1000:
          versionCode = com.google.android.m4b.maps.n.b.f(parcel, memberId);
          break;
        default:
          com.google.android.m4b.maps.n.b.b(parcel, memberId);
          break;
      }
    }
    // Reading must stop exactly at the end. Landing past it means a field's size ran over the end
    // of the object.
    if (parcel.dataPosition() == readInt) {
      return new LocationResult(versionCode, locations);
    }
    throw new com.google.android.m4b.maps.n.b.a_2("Overread allowed size end=" + readInt, parcel);
  }

  @Override
  public final LocationResult[] newArray(int count) {
    return new LocationResult[count];
  }
}
