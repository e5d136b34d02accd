/*
 * Reads an ActivityRecognitionResult out of a parcel; createFromParcel only delegates to the
 * static parseFromParcel, which can also be called directly. The parser walks field headers up to
 * the end bound obtained first and picks a reader by the low 16 bits. Ids 1 to 5 fill the list,
 * both timestamps, the source and the extras, and id 1000 fills the version code.
 */
package com.google.android.m4b.maps.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Creator for ActivityRecognitionResult objects.
 */
public final class ActivityRecognitionResultCreator implements Parcelable.Creator<ActivityRecognitionResult> {
  public ActivityRecognitionResultCreator() {
  }

  @Override
  public final ActivityRecognitionResult createFromParcel(Parcel parcel) {
    return parseFromParcel(parcel);
  }
  
  public static ActivityRecognitionResult parseFromParcel(Parcel parcel) {
      int versionCode = 0;
      int source = 0;
      Bundle extras = null;
      ArrayList<DetectedActivity> probableActivities = null;
      long elapsedRealtimeMillis = 0;
      long timeMillis = 0;
      int readInt = com.google.android.m4b.maps.n.b.a(parcel);
      // Ids may arrive in any order, and an id seen twice keeps its last value. A field that never
      // appears stays at its null or 0 default: a parcel holding only id 2 gives a null list and
      // source 0.
      while (parcel.dataPosition() < readInt) {
        int memberId = parcel.readInt();
        // The low 16 bits of the header hold the field id.
        switch (0xffff & memberId) {
          case 1:
            probableActivities = com.google.android.m4b.maps.n.b.c(parcel, memberId, DetectedActivity.CREATOR);
            break;
          case 2:
            timeMillis = com.google.android.m4b.maps.n.b.h(parcel, memberId);
            break;
          case 3:
            elapsedRealtimeMillis = com.google.android.m4b.maps.n.b.h(parcel, memberId);
            break;
          case 4:
            source = com.google.android.m4b.maps.n.b.f(parcel, memberId);
            break;
          case 5:
            extras = com.google.android.m4b.maps.n.b.n(parcel, memberId);
            break;
          case 1000:
            versionCode = com.google.android.m4b.maps.n.b.f(parcel, memberId);
            break;
          default:
            com.google.android.m4b.maps.n.b.b(parcel, memberId);
            break;
        }
      }
      // Any position past the end means a field overran the bound, so construction is refused with
      // an exception carrying the end value.
      if (parcel.dataPosition() == readInt) {
        return new ActivityRecognitionResult(versionCode, probableActivities, timeMillis, elapsedRealtimeMillis, source, extras);
      }
      StringBuilder stringBuilder = new StringBuilder(37);
      stringBuilder.append("Overread allowed size end=").append(readInt);
      throw new com.google.android.m4b.maps.n.b.a_2(stringBuilder.toString(), parcel);
  }

  @Override
  public final ActivityRecognitionResult[] newArray(int count) {
    return new ActivityRecognitionResult[count];
  }
}
