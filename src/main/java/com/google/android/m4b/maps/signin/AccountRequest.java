/*
 * Carries an account, an array of scopes, a label and a version number across a Parcel. They are
 * written as numbered fields that AccountRequestCreator reads back by the same ids.
 */
package com.google.android.m4b.maps.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.common.Scope;
import com.google.android.m4b.maps.parcel.SafeParcelWriter;

public final class AccountRequest implements Parcelable {

  final int versionCode;
  private final Account account;
  private final Scope[] scopes;
  private final String label;

  AccountRequest(int versionCode, Account account, Scope[] scopes, String label) {
    this.versionCode = versionCode;
    this.account = account;
    this.scopes = scopes;
    this.label = label;
  }

  /**
   * Android looks this static field up by name when unmarshalling, so it must stay public, static
   * and named CREATOR.
   */
  public static final Creator<AccountRequest> CREATOR = new AccountRequestCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field ids 1 to 4 must match the cases in AccountRequestCreator.createFromParcel, and the
    // returned start position is handed to finishObjectHeader to close the object.
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, versionCode);
    SafeParcelWriter.writeParcelable(dest, 2, this.account, flags, false);
    SafeParcelWriter.writeTypedArray(dest, 3, this.scopes, flags, false);
    SafeParcelWriter.writeString(dest, 4, this.label, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }

}
