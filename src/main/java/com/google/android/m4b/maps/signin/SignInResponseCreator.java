/*
 * Rebuilds a SignInResponse from a Parcel, reading tagged fields until the end offset from
 * validateObjectHeader and skipping unknown ids.
 */
package com.google.android.m4b.maps.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.parcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
  public Object[] newArray(int size) {
    return new SignInResponse[size];
  }

  public Object createFromParcel(Parcel source) {
    // A parcel lacking field 2 leaves resultType at 0, so the rebuilt response reports success. A
    // missing field 1 leaves the code at 0.
    int resultType = 0;
    Intent intent = null;
    int size = SafeParcelReader.validateObjectHeader(source);
    int code = 0;
    while(source.dataPosition() < size) {
      int parcelHeader = source.readInt();
      // The low 16 bits of the header hold the field id.
      switch (0xffff & parcelHeader) {
        case 1:
          code = SafeParcelReader.readInt(source, parcelHeader);
          break;
        case 2:
          resultType = SafeParcelReader.readInt(source, parcelHeader);
          break;
        case 3:
          intent = SafeParcelReader.<Intent>createParcelable(source, parcelHeader, Intent.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(source, parcelHeader);
          break;
      }
    }
    // A position past the declared end means a field read overran the object, so the parse fails
    // rather than return a partial response.
    if (source.dataPosition() != size) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + size, source);
    }
    return new SignInResponse(code, resultType, intent);
  }
}
