/*
 * Declares a two-method Binder callback and a stub that unmarshals incoming transactions into
 * those methods. Transaction 2 carries a string, a list of Scope and a ServerAuthCallbacks binder
 * for onOfflineAccessWithScopes. Transaction 3 carries two strings and a binder for
 * onOfflineAccess. Subclasses of the stub implement both methods, and whoever sends must use the
 * same codes and field order.
 */
package com.google.android.m4b.maps.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.m4b.maps.common.Scope;

import java.util.List;

public interface OfflineAccessCallbacks extends IInterface {
  public abstract void onOfflineAccess(String serverClientId, String authCode, ServerAuthCallbacks callbacks);
  public abstract void onOfflineAccessWithScopes(String s1, List<Scope> s2, ServerAuthCallbacks callbacks);

  public abstract class OfflineAccessCallbacksStub extends Binder implements OfflineAccessCallbacks {

    public OfflineAccessCallbacksStub() {
      attachInterface(this, "com.google.android.gms.signin.internal.IOfflineAccessCallbacks");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        // Answers the standard descriptor query, so the remote side can check which interface this
        // binder implements.
        case IBinder.INTERFACE_TRANSACTION:
          reply.writeString("com.google.android.gms.signin.internal.IOfflineAccessCallbacks");
          return true;
        case 2:
          // Reads must follow the sender's write order exactly: the string, then the Scope list,
          // then the binder. enforceInterface first checks the token the sender wrote.
          data.enforceInterface("com.google.android.gms.signin.internal.IOfflineAccessCallbacks");
          String s1 = data.readString();
          List<Scope> s2 = data.createTypedArrayList(Scope.CREATOR);
          ServerAuthCallbacks cb =
              ServerAuthCallbacks.ServerAuthCallbacksStub.asInterface(data.readStrongBinder());
          onOfflineAccessWithScopes(s1, s2, cb);
          reply.writeNoException();
          return true;
        case 3:
          data.enforceInterface("com.google.android.gms.signin.internal.IOfflineAccessCallbacks");
          String serverClientId = data.readString();
          String authCode = data.readString();
          ServerAuthCallbacks callbacks =
              ServerAuthCallbacks.ServerAuthCallbacksStub.asInterface(data.readStrongBinder());
          onOfflineAccess(serverClientId, authCode, callbacks);
          reply.writeNoException();
          return true;
      }
      // Codes other than 2 and 3 fall back to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

  }

}
