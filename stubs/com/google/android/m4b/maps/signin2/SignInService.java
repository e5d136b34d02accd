package com.google.android.m4b.maps.signin2;

import android.content.Context;

/**
 * Stand-in for the sign-in service, which is not part of this build. The service saves the
 * signed-in account where SignInAccountStore reads it: the default user id under
 * "defaultGoogleSignInAccount" and the account's JSON under "googleSignInAccount:" plus that id.
 */
public final class SignInService {

  public static void saveDefaultAccount(Context context, String userId, String accountJson) {
    context.getSharedPreferences("com.google.android.gms.signin", 0).edit()
        .putString("defaultGoogleSignInAccount", userId)
        .putString("googleSignInAccount:" + userId, accountJson)
        .commit();
  }
}
