/*
 * Rebuilds a DetectedActivity from a parcel by looping over field headers up to the end bound
 * obtained first and switching on each header's low 16 bits. Id 1 is the type, id 2 the confidence
 * and id 1000 the version code, and any other id goes to a separate helper.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for DetectedActivity objects.
 */
public final class DetectedActivityCreator implements Parcelable.Creator<DetectedActivity> {
  public DetectedActivityCreator() {}

  @Override
  public final DetectedActivity[] newArray(int count) {
    return new DetectedActivity[count];
  }

  @Override
  public final DetectedActivity createFromParcel(Parcel parcel) {
    int versionCode = 0;
    int confidence = 0;
    // Missing fields stay 0, so a parcel without id 1 yields type 0, which toString prints as
    // IN_VEHICLE.
    int type = 0;
    int readInt = com.google.android.m4b.maps.n.b.a(parcel);
    while (parcel.dataPosition() < readInt) {
      int memberId = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch (0xffff & memberId) {
        case 1:
          type = com.google.android.m4b.maps.n.b.f(parcel, memberId);
          break;
        case 2:
          confidence = com.google.android.m4b.maps.n.b.f(parcel, memberId);
          break;
        case 1000:
          versionCode = com.google.android.m4b.maps.n.b.f(parcel, memberId);
          break;
        default:
          com.google.android.m4b.maps.n.b.b(parcel, memberId);
          break;
      }
    }
    // Ending past the end position means a field overran it, so an exception is thrown instead of
    // returning a value.
    if (parcel.dataPosition() == readInt) {
      return new DetectedActivity(versionCode, type, confidence);
    }
    StringBuilder stringBuilder = new StringBuilder(37);
    stringBuilder.append("Overread allowed size end=").append(readInt);
    throw new com.google.android.m4b.maps.n.b.a_2(stringBuilder.toString(), parcel);
  }
}
