/*
 * Reads an ActivityTypes value from a parcel, with createFromParcel delegating to the static
 * parseFromParcel. Field id 1 is an int list read inline rather than through a helper, id 1000 is
 * the version code, and any other id is handed to a helper. The result is accepted only when
 * reading stops exactly at the end bound obtained first.
 */
package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ActivityTypesCreator implements Parcelable.Creator<ActivityTypes> {

    @Override
    public final ActivityTypes createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

  public static ActivityTypes parseFromParcel(Parcel parcel) {
    int versionCode = 0;
    ArrayList<Integer> allowedActivityTypes = null;
    int readInt = com.google.android.m4b.maps.n.b.a(parcel);
    while (parcel.dataPosition() < readInt) {
      int memberId = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch (0xffff & memberId) {
        case 1:
          int i;
          // The value is used as the field's byte span. A span of 0 yields a null list; otherwise
          // the field holds a count followed by that many ints.
          int memberLength = com.google.android.m4b.maps.n.b.a(parcel, memberId);
          int memberStartIndex = parcel.dataPosition();
          if (memberLength == 0) {
            allowedActivityTypes = null;
            break;
          } else {
            ArrayList<Integer> allowedActivityTypes2 = new ArrayList<>();
            int arrayLength = parcel.readInt();
            for (i = 0; i < arrayLength; i++) {
              allowedActivityTypes2.add(Integer.valueOf(parcel.readInt()));
            }
            // Jumps to the field's start plus its span, however much the loop consumed. A span of
            // 16 with a count of 3 (4 + 12 bytes) lands in the same place, while a longer span
            // skips the surplus bytes.
            parcel.setDataPosition(memberStartIndex + memberLength);
            allowedActivityTypes = allowedActivityTypes2;
            break;
          }
        case 1000:
          versionCode = com.google.android.m4b.maps.n.b.f(parcel, memberId);
          break;
        default:
          com.google.android.m4b.maps.n.b.b(parcel, memberId);
          break;
      }
    }
    if (parcel.dataPosition() == readInt) {
      return new ActivityTypes(versionCode, allowedActivityTypes);
    }
    StringBuilder stringBuilder = new StringBuilder(37);
    stringBuilder.append("Overread allowed size end=").append(readInt);
    throw new com.google.android.m4b.maps.n.b.a_2(stringBuilder.toString(), parcel);
  }

  @Override
  public final ActivityTypes[] newArray(int count) {
    return new ActivityTypes[count];
  }
}
