/*
 * Wraps an access scope URI as a Parcelable in the safe-parcel layout, with the URI as field 1.
 * writeToParcel frames that field inside an object header, and CREATOR reads fields until the
 * header's end, so both sides must keep the same field number.
 */
package com.google.android.m4b.maps.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

/**
 * A scope of access, named by its URI. Scopes with the same URI are equal, so a set holds each
 * once. Field 1 is the URI.
 */
public final class Scope implements Parcelable {

  public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
    @Override
    public Scope createFromParcel(Parcel source) {
      String scopeUri = null;
      // The returned value is where this object ends in the parcel, and it bounds the field loop
      // below.
      int size = SafeParcelReader.validateObjectHeader(source);
      while (source.dataPosition() < size) {
        int parcelHeader = source.readInt();
        // The low 16 bits of each header are the field number; any field other than 1 is skipped,
        // so a parcel with extra fields still reads.
        if ((0xffff & parcelHeader) == 1) {
          scopeUri = SafeParcelReader.createString(source, parcelHeader);
        } else {
          SafeParcelReader.skipUnknownField(source, parcelHeader);
        }
      }
      // Stopping past the object's end means a field overran it, so parsing fails rather than
      // returning a scope.
      if (source.dataPosition() != size) {
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + size, source);
      }
      return new Scope(scopeUri);
    }

    @Override
    public Scope[] newArray(int size) {
      return new Scope[size];
    }
  };

  private final String scopeUri;

  public Scope(String scopeUri) {
    this.scopeUri = scopeUri;
  }

  public String getScopeUri() {
    return scopeUri;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof Scope && scopeUri.equals(((Scope) obj).scopeUri);
  }

  @Override
  public int hashCode() {
    return scopeUri.hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 1, scopeUri, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
