/*
 * Checks that two accounts parsed from JSON that differ only in their last granted scope are not
 * equal.
 */
package com.google.android.m4b.maps.account;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInAccountTest {

  /**
   * The replace below matches only the closing scope entry, because the email field's key is
   * followed by a colon rather than a bracket.
   */
  private static final String JSON = "{\"id\":\"42\",\"tokenId\":\"t\",\"email\":\"rider@example.com\","
      + "\"displayName\":\"Rider\",\"photoUrl\":\"https://example.com/p.png\",\"serverAuthCode\":\"code\","
      + "\"expirationTime\":1700000000,\"obfuscatedIdentifier\":\"obf\",\"grantedScopes\":[\"profile\",\"email\"]}";

  @Test
  public void accountsWithOtherScopesDiffer() throws Exception {
    SignInAccount account = SignInAccount.fromJson(JSON);
    // equals compares the JSON forms, which hold the scopes.
    assertNotEquals(account, SignInAccount.fromJson(JSON.replace("\"email\"]", "\"openid\"]")));
  }
}
