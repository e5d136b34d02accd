/*
 * Reads a SignInAccount back from a parcel written by SignInAccount.writeToParcel.
 * createFromParcel takes the end position from the object header, then loops over fields,
 * dispatching on the low 16 bits of each header int to the matching SafeParcelReader call. When
 * the loop ends, it passes every value to the package-private SignInAccount constructor.
 */
package com.google.android.m4b.maps.account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.common.Scope;
import com.google.android.m4b.maps.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SignInAccountCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new SignInAccount[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end bounds the field loop, and a read that goes past it is rejected after the loop.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String id = null;
    String tokenId = null;
    String email = null;
    String displayName = null;
    Uri uri = null;
    String serverAuthCode = null;
    String obfuscatedIdentifier = null;
    // Fields absent from the parcel keep these defaults, so a missing list gives a null
    // grantedScopes and a missing expiry gives 0.
    ArrayList grantedScopes = null;
    long expirationTime = 0;
    int versionCode = 0;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits select the field number, while the full header int is passed to each
      // reader call.
      switch (0xFFFF & readInt) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          id = SafeParcelReader.createString(parcel, readInt);
          break;
        case 3:
          tokenId = SafeParcelReader.createString(parcel, readInt);
          break;
        case 4:
          email = SafeParcelReader.createString(parcel, readInt);
          break;
        case 5:
          displayName = SafeParcelReader.createString(parcel, readInt);
          break;
        case 6:
          uri = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
          break;
        case 7:
          serverAuthCode = SafeParcelReader.createString(parcel, readInt);
          break;
        case 8:
          expirationTime = SafeParcelReader.readLong(parcel, readInt);
          break;
        case 9:
          obfuscatedIdentifier = SafeParcelReader.createString(parcel, readInt);
          break;
        case 10:
          grantedScopes = SafeParcelReader.createTypedList(parcel, readInt, Scope.CREATOR);
          break;
        default:
          // Unknown field numbers are skipped, so a parcel carrying extra fields still reads.
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    // A field that runs past end leaves the position beyond it, which throws here instead of
    // returning a partly read account.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new SignInAccount(versionCode, id, tokenId, email, displayName, uri, serverAuthCode, expirationTime,
        obfuscatedIdentifier, grantedScopes);
  }
}
