/*
 * Carries a result type and an optional Intent, with a version code, across a Parcel as fields 1
 * to 3, and exposes the result type as a Status.
 */
package com.google.android.m4b.maps.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.api.Result;
import com.google.android.m4b.maps.common.Status;
import com.google.android.m4b.maps.parcel.SafeParcelWriter;

public final class SignInResponse implements Parcelable, Result {

  /**
   * Yields result type 0 with no intent, which getStatus reports as success.
   */
  public SignInResponse() {
    this(0, null);
  }
  
  /**
   * Public construction always sets code 2; only the package-private constructor, used by
   * SignInResponseCreator, can set a different one.
   */
  public SignInResponse(int resultType, Intent intent) {
    this(2, resultType, intent);
  }
  
  SignInResponse(int code, int resultType, Intent intent) {
    this.code = code;
    this.resultType = resultType;
    this.intent = intent;
  }

  public static final Creator<SignInResponse> CREATOR = new SignInResponseCreator(); 
  final int code;
  private int resultType;
  private Intent intent;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, code);
    SafeParcelWriter.writeInt(dest, 2, resultType);
    SafeParcelWriter.writeParcelable(dest, 3, intent, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }

  @Override
  public Status getStatus() {
    // Only 0 counts as success: new SignInResponse(1, intent).getStatus() returns Status.FAILURE,
    // as does any other non-zero value.
    if (resultType == 0) {
      return Status.SUCCESS;
    }
    return Status.FAILURE;
  }
}
