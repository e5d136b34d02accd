/*
 * Rebuilds an ActivityBatch from a parcel by reading one header int per field, switching on its
 * low 16 bits, and stopping at the end bound obtained up front. Ids 1, 2 and 1000 fill the list,
 * the index and the version code, and any other id is handed to a separate helper. Fields that
 * never appear keep their defaults of null or 0, and an id seen twice keeps its last value.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Creator for ActivityBatch objects.
 */
public final class ActivityBatchCreator implements Parcelable.Creator<ActivityBatch> {
  public ActivityBatchCreator() {
  }

  @Override
  public final ActivityBatch[] newArray(int i) {
    return new ActivityBatch[i];
  }

  @Override
  public final ActivityBatch createFromParcel(Parcel parcel) {
    int index = 0;
    ArrayList<com.google.android.m4b.maps.u.q> localities = null;
    int versionCode = 0;
    int readInt = com.google.android.m4b.maps.n.b.a(parcel);
    while (parcel.dataPosition() < readInt) {
      int memberId = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch (0xffff & memberId) {
        case 1:
          localities = com.google.android.m4b.maps.n.b.c(parcel, memberId, com.google.android.m4b.maps.u.q.CREATOR);
          break;
        case 2:
          index = com.google.android.m4b.maps.n.b.f(parcel, memberId);
          break;
        case 1000:
          versionCode = com.google.android.m4b.maps.n.b.f(parcel, memberId);
          break;
        default:
          com.google.android.m4b.maps.n.b.b(parcel, memberId);
          break;
      }
    }
    // The loop only leaves once the position reaches or passes the end, so anything other than
    // equality means the last field ran past it, and the read is rejected with an exception.
    if (parcel.dataPosition() == readInt) {
        ActivityBatch newObject = new ActivityBatch(versionCode, localities, index);
      return newObject;
    }
    StringBuilder stringBuilder = new StringBuilder(37);
    stringBuilder.append("Overread allowed size end=").append(readInt);
    throw new com.google.android.m4b.maps.n.b.a_2(stringBuilder.toString(), parcel);
  }
}
