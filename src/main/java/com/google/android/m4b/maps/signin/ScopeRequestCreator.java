/*
 * Rebuilds a ScopeRequest from a Parcel, reading tagged fields up to the end offset from
 * validateObjectHeader and skipping ids it does not know.
 */
package com.google.android.m4b.maps.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.common.Scope;
import com.google.android.m4b.maps.parcel.SafeParcelReader;

import java.util.ArrayList;

public final class ScopeRequestCreator implements Parcelable.Creator {

  public Object[] newArray(int size) {
    return new ScopeRequest[size];
  }

  public Object createFromParcel(Parcel source) {
    // Unlike the public ScopeRequest constructor, this path leaves scopes null when field 3 is
    // absent. When the field is present, the list is a mutable ArrayList.
    ArrayList<Scope> scopes = null;
    boolean offlineAccess = false;
    int versionCode = 0;
    int size = SafeParcelReader.validateObjectHeader(source);
    while(source.dataPosition() < size) {
      int parcelHeader = source.readInt();
      // The low 16 bits of the header hold the field id.
      switch (0xffff & parcelHeader) {
        case 1:
          versionCode = SafeParcelReader.readInt(source, parcelHeader);
          break;
        case 2:
          offlineAccess = SafeParcelReader.readBoolean(source, parcelHeader);
          break;
        case 3:
          scopes = SafeParcelReader.createTypedList(source, parcelHeader, Scope.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(source, parcelHeader);
          break;
      }
    }
    // A position past the end means a field read overran the object, and this is reported as a
    // ParseException.
    if (source.dataPosition() != size) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + size, source);
    }
    return new ScopeRequest(versionCode, offlineAccess, scopes);
  }
}
