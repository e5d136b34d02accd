package com.google.android.m4b.maps.account;

import static com.google.android.m4b.maps.Parcels.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.android.m4b.maps.signin2.SignInAccountStore;
import com.google.android.m4b.maps.signin2.SignInService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInAccountTest {

  private static final String JSON = "{\"id\":\"42\",\"tokenId\":\"t\",\"email\":\"rider@example.com\","
      + "\"displayName\":\"Rider\",\"photoUrl\":\"https://example.com/p.png\",\"serverAuthCode\":\"code\","
      + "\"expirationTime\":1700000000,\"obfuscatedIdentifier\":\"obf\",\"grantedScopes\":[\"profile\",\"email\"]}";

  @Test
  public void accountSurvivesTheParcelAndItsJsonForm() throws Exception {
    SignInAccount account = SignInAccount.fromJson(JSON);
    // equals compares the JSON forms, with the scopes sorted by URI.
    assertEquals(account, roundTrip(account, SignInAccount.CREATOR));
    assertNotEquals(account, SignInAccount.fromJson(JSON.replace("\"email\"]", "\"openid\"]")));
  }

  @Test
  public void storeRestoresTheSavedDefaultAccount() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    SignInAccountStore store = SignInAccountStore.getInstance(context);
    assertNull(store.getDefaultAccount());
    SignInService.saveDefaultAccount(context, "42", JSON);
    assertEquals(SignInAccount.fromJson(JSON), store.getDefaultAccount());
    // An entry that is not valid account JSON reads as no account.
    SignInService.saveDefaultAccount(context, "43", "{\"id\":\"43\"}");
    assertNull(store.getDefaultAccount());
  }
}
