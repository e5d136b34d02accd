/*
 * Holds six booleans and a version, and writes them in the tagged safe-parcel layout; reading them
 * back is left to StatusFlagsCreator.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

/**
 * Six parcelable flags, written as fields 1 to 6, with versionCode as field 1000.
 */
public final class StatusFlags implements Parcelable {

  public static final StatusFlagsCreator CREATOR = new StatusFlagsCreator();

  private final boolean flag1;
  private final boolean flag2;
  private final boolean flag3;
  private final boolean flag4;
  private final boolean flag5;
  private final boolean flag6;

  private final int versionCode;

  StatusFlags(int versionCode, boolean flag1, boolean flag2, boolean flag3, boolean flag4,
      boolean flag5, boolean flag6) {
    this.versionCode = versionCode;
    this.flag1 = flag1;
    this.flag2 = flag2;
    this.flag3 = flag3;
    this.flag4 = flag4;
    this.flag5 = flag5;
    this.flag6 = flag6;
  }

  public final int describeContents() {
    return 0;
  }

  public final void writeToParcel(Parcel out, int flags) {
    // The position returned here must be handed to finishObjectHeader once every field is written,
    // so that the header's size covers all of them.
    int start = SafeParcelWriter.beginObjectHeader(out);
    // Each value is written with its field id. Ids 1 to 6 follow the flag numbers and must stay
    // stable for anything that reads them.
    SafeParcelWriter.writeBoolean(out, 1, flag1);
    SafeParcelWriter.writeBoolean(out, 2, flag2);
    SafeParcelWriter.writeBoolean(out, 3, flag3);
    SafeParcelWriter.writeBoolean(out, 4, flag4);
    SafeParcelWriter.writeBoolean(out, 5, flag5);
    SafeParcelWriter.writeBoolean(out, 6, flag6);
    // Id 1000 keeps the version apart from the flag ids.
    SafeParcelWriter.writeInt(out, 1000, versionCode);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
