/*
 * Reads the stored default sign-in account from one SharedPreferences file shared across the
 * process. getInstance lazily creates a single store under a static lock. getDefaultAccount reads
 * the default user id, then the JSON stored under "googleSignInAccount:<id>", and parses that JSON
 * with SignInAccount.fromJson.
 */
package com.google.android.m4b.maps.signin2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.m4b.maps.account.SignInAccount;
import com.google.android.m4b.maps.common.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class SignInAccountStore {
  /**
   * Guards creation of instance, so concurrent first calls build only one store.
   */
  private static final Lock lock = new ReentrantLock();
  private static SignInAccountStore instance;
  private final Lock prefsLock = new ReentrantLock();
  private final SharedPreferences prefs;

  public static SignInAccountStore getInstance(Context context) {
    Preconditions.checkNotNull(context);
    lock.lock();
    try {
      if (instance == null) {
        // Keeps the application context, not the caller's, so the singleton holds no short-lived
        // context.
        instance = new SignInAccountStore(context.getApplicationContext());
      }
      SignInAccountStore signInAccountStore = instance;
      return signInAccountStore;
    } finally {
      lock.unlock();
    }
  }

  private SignInAccountStore(Context context) {
    prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
  }

  public final SignInAccount getDefaultAccount() {
    return loadAccount(readPref("defaultGoogleSignInAccount"));
  }

  /**
   * Returns null for an empty or missing id, a missing entry, or JSON that fromJson rejects with
   * JSONException; for id "42" the key read is "googleSignInAccount:42".
   */
  private SignInAccount loadAccount(String userId) {
    if (TextUtils.isEmpty(userId)) {
      return null;
    }
    String prefix = String.valueOf("googleSignInAccount");
    String separator = String.valueOf(":");
    String suffix = String.valueOf(userId);
    // The builder capacity is the sum of the three part lengths; it only pre-sizes the builder and
    // does not change the key.
    String json = readPref(new StringBuilder(((prefix.length() + 0) + String.valueOf(separator).length()) + String.valueOf(suffix).length()).append(prefix)
        .append(separator).append(suffix).toString());
    if (json != null) {
      try {
        return SignInAccount.fromJson(json);
      } catch (JSONException e) {
        return null;
      }
    }
    return null;
  }

  /**
   * prefsLock serializes reads through this instance; a missing key gives null.
   */
  private String readPref(String key) {
    this.prefsLock.lock();
    try {
      String string = this.prefs.getString(key, null);
      return string;
    } finally {
      this.prefsLock.unlock();
    }
  }
}
