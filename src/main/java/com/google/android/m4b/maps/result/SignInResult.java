package com.google.android.m4b.maps.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

/**
 * The result passed with a completed sign-in. The library reads none of its contents, so it is
 * parcelled as an object with no fields; fields from another writer are skipped.
 */
public final class SignInResult implements Parcelable {

  public static final Parcelable.Creator<SignInResult> CREATOR = new Parcelable.Creator<SignInResult>() {
    @Override
    public SignInResult createFromParcel(Parcel source) {
      int size = SafeParcelReader.validateObjectHeader(source);
      // Skips every field up to the end given by the header, whatever another writer put there.
      while (source.dataPosition() < size) {
        SafeParcelReader.skipUnknownField(source, source.readInt());
      }
      // A field whose size runs past the object's end leaves the position beyond it, and that is
      // rejected.
      if (source.dataPosition() != size) {
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + size, source);
      }
      return new SignInResult();
    }

    @Override
    public SignInResult[] newArray(int size) {
      return new SignInResult[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes an object header with no fields, so the size filled in is 0.
    SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
  }
}
