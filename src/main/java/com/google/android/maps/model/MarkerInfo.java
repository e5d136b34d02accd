/*
 * Immutable parcelable record of a marker's position, title and snippet. It is written as a
 * safe-parcel object whose numbered fields 1 to 4 (version, position, title, snippet) are read
 * back by MarkerInfoCreator using the same ids. The public constructor always sets version to 1.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.n.ParcelableBase;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

public final class MarkerInfo extends ParcelableBase {
  public static final Parcelable.Creator<MarkerInfo> CREATOR = new MarkerInfoCreator();
  private final int version;

  public final LatLng position;

  public final String snippet;

  public final String title;

  MarkerInfo(int version, LatLng position, String title, String snippet) {
    this.version = version;
    this.position = position;
    this.title = title;
    this.snippet = snippet;
  }

  public MarkerInfo(LatLng position, String title, String snippet) {
    this(1, position, title, snippet);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Keep the returned value for finishObjectHeader after the last field, and keep the field ids
    // in step with the cases in MarkerInfoCreator.
    int i = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.version);
    SafeParcelWriter.writeParcelable(dest, 2, position, flags, false);
    SafeParcelWriter.writeString(dest, 3, title, false);
    SafeParcelWriter.writeString(dest, 4, snippet, false);
    SafeParcelWriter.finishObjectHeader(dest, i);
  }
}
