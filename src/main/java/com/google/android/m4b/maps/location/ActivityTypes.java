package com.google.android.m4b.maps.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Parcelable list of allowed activity types. Field 1 is the list as an int array (count, then the
 * ints), and versionCode is field 1000.
 */
public final class ActivityTypes implements Parcelable {

  /**
   * Android finds the creator by this field name, so the name must stay CREATOR.
   */
  public static final ActivityTypesCreator CREATOR = new ActivityTypesCreator();

  private final List<Integer> allowedActivityTypes;

  private final int versionCode;

  ActivityTypes(int versionCode, List<Integer> allowedActivityTypes) {
    this.versionCode = versionCode;
    this.allowedActivityTypes = allowedActivityTypes;
  }

  public final int describeContents() {
    return 0;
  }

  public final void writeToParcel(Parcel out, int flags) {
    // The returned start must go to finishObjectHeader, which fills in the object's size.
    int start = SafeParcelWriter.beginObjectHeader(out);
    // Field ids here must match the reading side; field 1 holds the count followed by the ints.
    SafeParcelWriter.writeIntegerList(out, 1, allowedActivityTypes, false);
    // Id 1000 keeps the version apart from the low data ids.
    SafeParcelWriter.writeInt(out, 1000, versionCode);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
