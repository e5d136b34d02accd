/*
 * Carries a call's integer status code across a Parcel in the safe-parcel layout, with the code as
 * field 1. writeToParcel writes it inside an object header, and CREATOR reads fields until that
 * header's end, skipping any it does not know.
 */
package com.google.android.m4b.maps.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

/**
 * Parcelable outcome of a call: a status code, 0 for success. Field 1 is the code.
 */
public final class Status implements Parcelable {

  public static final Status SUCCESS = new Status(0);
  public static final Status FAILURE = new Status(1);

  public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
    @Override
    public Status createFromParcel(Parcel source) {
      // Stays 0 when field 1 is absent, so such a parcel reads as success.
      int statusCode = 0;
      int size = SafeParcelReader.validateObjectHeader(source);
      while (source.dataPosition() < size) {
        int parcelHeader = source.readInt();
        if ((0xffff & parcelHeader) == 1) {
          statusCode = SafeParcelReader.readInt(source, parcelHeader);
        } else {
          SafeParcelReader.skipUnknownField(source, parcelHeader);
        }
      }
      // Stopping past the object's end means a field overran it, so parsing fails.
      if (source.dataPosition() != size) {
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + size, source);
      }
      return new Status(statusCode);
    }

    @Override
    public Status[] newArray(int size) {
      return new Status[size];
    }
  };

  private final int statusCode;

  /**
   * Package-private, so code outside the package gets statuses only from the constants or a
   * parcel.
   */
  Status(int statusCode) {
    this.statusCode = statusCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, statusCode);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
