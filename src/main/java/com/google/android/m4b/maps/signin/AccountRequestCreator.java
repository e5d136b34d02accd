/*
 * Rebuilds an AccountRequest from a Parcel by reading tagged fields until the end offset returned
 * by validateObjectHeader, dispatching each field on its id.
 */
package com.google.android.m4b.maps.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.common.Scope;
import com.google.android.m4b.maps.parcel.SafeParcelReader;

public final class AccountRequestCreator implements Parcelable.Creator {

  public Object[] newArray(int size) {
    return new AccountRequest[size];
  }

  public Object createFromParcel(Parcel source) {
    // These defaults stand for any absent field: a parcel holding only field 1 yields a request
    // with a null account, null scopes and a null label.
    Account account = null;
    String label = null;
    Scope[] scopes = null;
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
          account = SafeParcelReader.<Account>createParcelable(source, parcelHeader, Account.CREATOR);
          break;
        case 3:
          scopes = SafeParcelReader.createTypedArray(source, parcelHeader, Scope.CREATOR);
          break;
        case 4:
          label = SafeParcelReader.createString(source, parcelHeader);
          break;
        default:
          // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields can
          // still be read here.
          SafeParcelReader.skipUnknownField(source, parcelHeader);
          break;
      }
    }
    // A position past the end means a field read ran beyond the object, so the parse fails instead
    // of returning partial data.
    if (source.dataPosition() != size) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + size, source);
    }
    return new AccountRequest(versionCode, account, scopes, label);
  }
}
