/*
 * Gives SignInCallbacks empty implementations, so a subclass needs to override only
 * onSignInComplete. The other three methods are final and ignore their calls.
 */
package com.google.android.m4b.maps.signin;

import com.google.android.m4b.maps.account.SignInAccount;
import com.google.android.m4b.maps.common.Status;
import com.google.android.m4b.maps.result.SignInResult;

public class SignInCallbacksAdapter extends SignInCallbacks.SignInCallbacksStub {
  @Override
  public final void onStatus(Status status) {}

  @Override
  public final void onStatusWithResult(Status status, SignInAccount result) {}

  @Override
  public void onSignInComplete(SignInResult result, SignInResponse response) {}

  @Override
  public final void onRevoked(Status status) {}
}
