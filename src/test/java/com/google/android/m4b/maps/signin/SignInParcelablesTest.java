/*
 * Checks the sign-in parcelables: that a SignInResponse maps its result type to a Status, and that
 * each SignInCallbacks method called on the proxy is parceled, carried through the stub's binder
 * and delivered to the matching stub method with equivalent arguments.
 */
package com.google.android.m4b.maps.signin;

import static com.google.android.m4b.maps.Parcels.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcelable;

import com.google.android.m4b.maps.account.SignInAccount;
import com.google.android.m4b.maps.common.Status;
import com.google.android.m4b.maps.result.SignInResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelablesTest {

  @Test
  public void responseOfResultTypeZeroSucceeds() {
    assertSame(Status.SUCCESS, new SignInResponse().getStatus());
  }

  @Test
  public void callbacksDeliverEachCallThroughTheirBinder() throws Exception {
    // Each override stores its arguments in its own slot, so an assertion can tell which method a
    // call reached; slots no override uses stay null.
    final Parcelable[][] calls = new Parcelable[8][];
    SignInCallbacks.SignInCallbacksStub stub = new SignInCallbacks.SignInCallbacksStub() {
      @Override
      public void onSignInComplete(SignInResult result, SignInResponse response) {
        calls[3] = new Parcelable[] {result, response};
      }

      @Override
      public void onStatus(Status status) {
        calls[4] = new Parcelable[] {status};
      }

      @Override
      public void onRevoked(Status status) {
        calls[6] = new Parcelable[] {status};
      }

      @Override
      public void onStatusWithResult(Status status, SignInAccount account) {
        calls[7] = new Parcelable[] {status, account};
      }
    };
    // The proxy parcels each call and sends it through the stub's binder, as a remote caller would.
    SignInCallbacks proxy = new SignInCallbacks.SignInCallbacksStub.SignInCallbacksProxy(stub);
    SignInAccount account = SignInAccount.fromJson(
        "{\"id\":\"42\",\"expirationTime\":\"1700000000\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[\"email\"]}");
    // Result type 1, which the assertions below show arriving as the FAILURE status.
    proxy.onSignInComplete(new SignInResult(), new SignInResponse(1, null));
    proxy.onStatus(Status.SUCCESS);
    proxy.onRevoked(Status.FAILURE);
    proxy.onStatusWithResult(Status.FAILURE, account);
    // Arguments arrive as objects rebuilt from a parcel, so they are compared by their parceled
    // bytes rather than by identity.
    assertArrayEquals(bytes(new SignInResult()), bytes(calls[3][0]));
    // The rebuilt response still maps to the very same FAILURE instance.
    assertSame(Status.FAILURE, ((SignInResponse) calls[3][1]).getStatus());
    assertArrayEquals(bytes(Status.SUCCESS), bytes(calls[4][0]));
    assertArrayEquals(bytes(Status.FAILURE), bytes(calls[6][0]));
    assertArrayEquals(bytes(Status.FAILURE), bytes(calls[7][0]));
    // The account is compared with equals after its trip through the binder.
    assertEquals(account, calls[7][1]);
  }

}
