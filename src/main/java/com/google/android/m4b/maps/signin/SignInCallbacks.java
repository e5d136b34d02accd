/*
 * Defines a Binder callback for sign-in results and the two halves that carry it between
 * processes. SignInCallbacksStub unmarshals incoming transactions into the four methods, and
 * SignInCallbacksProxy marshals the same calls into transactions on a remote binder. Each method
 * maps to a fixed code: 3 for onSignInComplete, 4 for onStatus, 6 for onRevoked and 7 for
 * onStatusWithResult. Each object argument travels as an int flag, either 1 followed by the object
 * or 0 alone, so a null argument arrives as null.
 */
package com.google.android.m4b.maps.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.account.SignInAccount;
import com.google.android.m4b.maps.common.Status;
import com.google.android.m4b.maps.result.SignInResult;

public interface SignInCallbacks extends IInterface {

  public void onSignInComplete(SignInResult result, SignInResponse response);
  public void onStatus(Status status);
  public void onStatusWithResult(Status status, SignInAccount sia);
  public void onRevoked(Status status);

  /**
   * Subclasses supply the four callback methods. The constructor registers this object under the
   * descriptor so that queryLocalInterface can find it within the same process.
   */
  abstract class SignInCallbacksStub extends Binder implements SignInCallbacks {
    public SignInCallbacksStub() {
      attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    /**
     * Returns the local object directly when queryLocalInterface finds one, which avoids
     * marshalling. Otherwise it wraps the binder in a proxy that sends transactions, and a null
     * binder gives null.
     */
    public static SignInCallbacks asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.google.android.gms.signin.internal.ISignInCallbacks");
      if (iface != null && iface instanceof SignInCallbacks) {
        return (SignInCallbacks) iface;
      }
      return new SignInCallbacksProxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case IBinder.INTERFACE_TRANSACTION:
          reply.writeString("com.google.android.gms.signin.internal.ISignInCallbacks");
          return true;
        // The first flag governs the SignInResult and the second the SignInResponse, matching the
        // order in which the proxy's onSignInComplete writes them.
        case 3:
          data.enforceInterface("com.google.android.gms.signin.internal.ISignInCallbacks");
          SignInResult result = null;
          if (data.readInt() != 0) result = SignInResult.CREATOR.createFromParcel(data);
          SignInResponse res = null;
          if (data.readInt() != 0) res = SignInResponse.CREATOR.createFromParcel(data);
          onSignInComplete(result, res);
          reply.writeNoException();
          return true;
        case 4:
          data.enforceInterface("com.google.android.gms.signin.internal.ISignInCallbacks");
          Status status = null;
          if (data.readInt() != 0) status = Status.CREATOR.createFromParcel(data);
          onStatus(status);
          reply.writeNoException();
          return true;

        // Decoded the same way as code 4 but delivered to onRevoked, so the two codes must not be
        // swapped on either side.
        case 6:
          data.enforceInterface("com.google.android.gms.signin.internal.ISignInCallbacks");
          Status revokedSt = null;
          if (data.readInt() != 0) revokedSt = Status.CREATOR.createFromParcel(data);
          onRevoked(revokedSt);
          reply.writeNoException();
          return true;

        case 7:
          data.enforceInterface("com.google.android.gms.signin.internal.ISignInCallbacks");
          Status resultStatus = null;
          if (data.readInt() != 0) resultStatus = Status.CREATOR.createFromParcel(data);
          SignInAccount sia = null;
          if (data.readInt() != 0) sia = SignInAccount.CREATOR.createFromParcel(data);
          onStatusWithResult(resultStatus, sia);
          reply.writeNoException();
          return true;
      }
      // Unhandled codes go to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * Stands in for a SignInCallbacks held by a remote binder. Each call passes flags 0 to
     * transact, so it blocks until the remote side replies.
     */
    static final class SignInCallbacksProxy implements SignInCallbacks {
      private IBinder remote;

      SignInCallbacksProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      @Override
      public final void onSignInComplete(SignInResult result, SignInResponse res) {
        try {
        // Both parcels come from the shared pool and are returned in the finally block, even when
        // writing or transact throws.
        Parcel dataParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        try {
          dataParcel.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
          if (result != null) {
            dataParcel.writeInt(1);
            result.writeToParcel(dataParcel, 0);
          } else {
            dataParcel.writeInt(0);
          }
          if (res != null) {
            dataParcel.writeInt(1);
            res.writeToParcel(dataParcel, 0);
          } else {
            dataParcel.writeInt(0);
          }
          remote.transact(3, dataParcel, replyParcel, 0);
          // Rethrows on this side any exception that the remote stub recorded in the reply.
          replyParcel.readException();
        } finally {
          replyParcel.recycle();
          dataParcel.recycle();
        }
        } catch (Throwable compThrow) {
          // rethrow never returns, and the throw here only satisfies the compiler. The original
          // exception, such as a checked RemoteException from transact, propagates unchanged even
          // though these methods declare none.
          throw rethrow(compThrow);
        }
      }

      @Override
      public final void onStatus(Status s) {
        try {
        Parcel dataParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        try {
          dataParcel.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
          if (s != null) {
            dataParcel.writeInt(1);
            s.writeToParcel(dataParcel, 0);
          } else {
            dataParcel.writeInt(0);
          }
          // Code 4 must match the stub's onStatus case; writing 6 here would route the status to
          // onRevoked instead.
          remote.transact(4, dataParcel, replyParcel, 0);
          replyParcel.readException();
        } finally {
          replyParcel.recycle();
          dataParcel.recycle();
        }
        } catch (Throwable compThrow) {
          throw rethrow(compThrow);
        }
      }
      
      @Override
      public final void onRevoked(Status s) {
        try {
        Parcel dataParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        try {
          dataParcel.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
          if (s != null) {
            dataParcel.writeInt(1);
            s.writeToParcel(dataParcel, 0);
          } else {
            dataParcel.writeInt(0);
          }
          remote.transact(6, dataParcel, replyParcel, 0);
          replyParcel.readException();
        } finally {
          replyParcel.recycle();
          dataParcel.recycle();
        }
        } catch (Throwable compThrow) {
          throw rethrow(compThrow);
        }
      }

      @Override
      public final void onStatusWithResult(Status s, SignInAccount res) {
        try {
        Parcel dataParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();
        try {
          dataParcel.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
          if (s != null) {
            dataParcel.writeInt(1);
            s.writeToParcel(dataParcel, 0);
          } else {
            dataParcel.writeInt(0);
          }
          if (res != null) {
            dataParcel.writeInt(1);
            res.writeToParcel(dataParcel, 0);
          } else {
            dataParcel.writeInt(0);
          }
          // The status is written before the account, which is the order the stub's code 7 case
          // reads them.
          remote.transact(7, dataParcel, replyParcel, 0);
          replyParcel.readException();
        } finally {
          replyParcel.recycle();
          dataParcel.recycle();
        }
        } catch (Throwable compThrow) {
          throw rethrow(compThrow);
        }
      }

      // Rethrows any throwable, including checked ones, without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails, and the thrown object keeps its
        // real type.
        throw (T) thrown;
      }
    }
  }
}
