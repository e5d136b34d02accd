/*
 * Rebuilds a StatusFlags value from a parcel by looping over field headers up to the end bound
 * obtained first and switching on each header's low 16 bits. Ids 1 to 6 are read into six
 * booleans, id 1000 into the version code, and any other id is handed to a helper. Each flag that
 * is not present stays false. The flags are passed to the constructor after the version code, in
 * id order.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusFlagsCreator implements Parcelable.Creator<StatusFlags> {
  public final StatusFlags[] newArray(int i) {
    return new StatusFlags[i];
  }

  public final StatusFlags createFromParcel(Parcel parcel) {
    int end = com.google.android.m4b.maps.n.b.a(parcel);
    int versionCode = 0;
    boolean flag6 = false;
    boolean flag5 = false;
    boolean flag4 = false;
    boolean flag3 = false;
    boolean flag2 = false;
    boolean flag1 = false;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch (0xffff & readInt) {
        case 1:
          flag1 = com.google.android.m4b.maps.n.b.c(parcel, readInt);
          break;
        case 2:
          flag2 = com.google.android.m4b.maps.n.b.c(parcel, readInt);
          break;
        case 3:
          flag3 = com.google.android.m4b.maps.n.b.c(parcel, readInt);
          break;
        case 4:
          flag4 = com.google.android.m4b.maps.n.b.c(parcel, readInt);
          break;
        case 5:
          flag5 = com.google.android.m4b.maps.n.b.c(parcel, readInt);
          break;
        case 6:
          flag6 = com.google.android.m4b.maps.n.b.c(parcel, readInt);
          break;
        case 1000:
          versionCode = com.google.android.m4b.maps.n.b.f(parcel, readInt);
          break;
        default:
          com.google.android.m4b.maps.n.b.b(parcel, readInt);
          break;
      }
    }
    // Reaching exactly the end is the only accepted outcome; overrunning it throws with the end
    // value in the message.
    if (parcel.dataPosition() == end) {
      return new StatusFlags(versionCode, flag1, flag2, flag3, flag4, flag5, flag6);
    }
    // 37 is only the builder's starting capacity; a longer message grows it.
    StringBuilder stringBuilder = new StringBuilder(37);
    stringBuilder.append("Overread allowed size end=").append(end);
    throw new com.google.android.m4b.maps.n.b.a_2(stringBuilder.toString(), parcel);
  }
}
