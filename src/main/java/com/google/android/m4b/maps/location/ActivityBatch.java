/*
 * Holds a list of elements and an int index, and writes them to a parcel under field ids 1 and 2
 * plus a version code under id 1000. ActivityBatchCreator reads the same ids back, so each id here
 * must keep matching a case there.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable list of items together with an index.
 */
public final class ActivityBatch implements Parcelable {

  public static final Parcelable.Creator<ActivityBatch> CREATOR = new ActivityBatchCreator();
  private final List<com.google.android.m4b.maps.u.q> locations;
  private final int index;

  ActivityBatch(int versionCode, List<com.google.android.m4b.maps.u.q> locations, int index) {
    this.locations = locations;
    this.index = index;
    this.versionCode = versionCode;
  }
    
    private final int versionCode;
    /**
     * Every field write sits between the opening call, whose result is kept in start, and the
     * closing call that is given start back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
  int start = com.google.android.m4b.maps.n.c.a(parcel);
  com.google.android.m4b.maps.n.c.b(parcel, 1, locations, false);
  com.google.android.m4b.maps.n.c.a(parcel, 2, index);
  com.google.android.m4b.maps.n.c.a(parcel, 1000, versionCode);
  com.google.android.m4b.maps.n.c.a(parcel, start);
    }
    public int describeContents() {
        return 0;
    }
}
