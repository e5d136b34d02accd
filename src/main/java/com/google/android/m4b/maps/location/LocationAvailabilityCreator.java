/*
 * Rebuilds a LocationAvailability from a safe parcel. It reads tagged fields until the object's
 * end, skips ids it does not know, and rejects any read that runs past the end.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for LocationAvailability objects.
 */
public final class LocationAvailabilityCreator implements Parcelable.Creator<LocationAvailability> {

  @Override
  public final LocationAvailability createFromParcel(Parcel parcel) {
    // Passes the work to the static parser, which can be called without a creator instance.
    return parseFromParcel(parcel);
  }

  /**
   * Field ids match LocationAvailability.writeToParcel: 1 primaryStatus, 2 secondaryStatus, 3
   * statusTimestamp, 4 locationStatus, 1000 versionCode. Missing fields stay 0.
   */
  public static LocationAvailability parseFromParcel(Parcel parcel) {
    int versionCode = 0;
    int locationStatus = 0;
    int primaryStatus = 0;
    int secondaryStatus = 0;
    long statusTimestamp = 0;
    // This end position bounds the loop below.
    int readInt = com.google.android.m4b.maps.n.b.a(parcel);
    while (parcel.dataPosition() < readInt) {
      int memberId = parcel.readInt();
      // Only the low 16 bits name the field. The full header still goes to each reader, which
      // needs it to read the field.
      switch (0xffff & memberId) {
        case 1:
          primaryStatus = com.google.android.m4b.maps.n.b.f(parcel, memberId);
          break;
        case 2:
          secondaryStatus = com.google.android.m4b.maps.n.b.f(parcel, memberId);
          break;
        case 3:
          statusTimestamp = com.google.android.m4b.maps.n.b.h(parcel, memberId);
          break;
        case 4:
          locationStatus = com.google.android.m4b.maps.n.b.f(parcel, memberId);
          break;
        case 1000:
          versionCode = com.google.android.m4b.maps.n.b.f(parcel, memberId);
          break;
        default:
          // Unknown ids are skipped, so a parcel that carries extra fields still parses.
          com.google.android.m4b.maps.n.b.b(parcel, memberId);
          break;
      }
    }
    // Example: a parcel holding only field 1 = 2 and field 1000 = 1 gives primaryStatus 2,
    // versionCode 1 and 0 for the rest. The constructor takes locationStatus before primaryStatus,
    // which is not the id order.
    if (parcel.dataPosition() == readInt) {
      return new LocationAvailability(versionCode, locationStatus, primaryStatus, secondaryStatus, statusTimestamp);
    }
    throw new com.google.android.m4b.maps.n.b.a_2("Overread allowed size end=" + readInt, parcel);
  }

  @Override
  public final LocationAvailability[] newArray(int count) {
    return new LocationAvailability[count];
  }
}
