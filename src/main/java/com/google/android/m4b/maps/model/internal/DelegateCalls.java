package com.google.android.m4b.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Function;

/**
 * The binder plumbing the map object delegates share: looking up a local delegate, and the calls
 * equalsRemote (code 1, the other delegate's binder in, an int 1/0 back) and hashCodeRemote (code
 * 2, an int back).
 */
final class DelegateCalls {

  private DelegateCalls() {
  }

  /** What a local delegate answers to the two calls. */
  interface Local {
    boolean equalsBinder(IBinder other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;
  }

  /** The local delegate for a binder of this process, else a proxy for it; null stays null. */
  static <T extends IInterface> T asInterface(IBinder obj, String descriptor, Class<T> type,
      Function<IBinder, T> proxy) {
    if (obj == null) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface(descriptor);
    // isInstance guards against a different local interface registered under the same descriptor.
    return type.isInstance(iin) ? type.cast(iin) : proxy.apply(obj);
  }

  /** Answers codes 1 and 2 and the descriptor query; returns false for any other code. */
  static boolean onTransact(Local local, String descriptor, int code, Parcel data, Parcel reply)
      throws RemoteException {
    switch (code) {
      // Answered without enforceInterface, because this call carries no interface token.
      case IBinder.INTERFACE_TRANSACTION:
        reply.writeString(descriptor);
        return true;

      case 1:
        // Checks the token that call writes with writeInterfaceToken; a mismatched descriptor
        // throws.
        data.enforceInterface(descriptor);
        boolean result = local.equalsBinder(data.readStrongBinder());
        // writeNoException must come before the result, because the caller runs readException
        // before readInt.
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;

      case 2:
        data.enforceInterface(descriptor);
        int hash = local.hashCodeRemote();
        reply.writeNoException();
        reply.writeInt(hash);
        return true;
    }
    // False lets the stub fall back to Binder's own onTransact.
    return false;
  }

  static boolean equalsRemote(IBinder remote, String descriptor, IInterface other)
      throws RemoteException {
    // A null other is sent as a null binder, and the other side rewraps it to null.
    return call(remote, descriptor, 1, other != null ? other.asBinder() : null) != 0;
  }

  static int hashCodeRemote(IBinder remote, String descriptor) throws RemoteException {
    return call(remote, descriptor, 2, null);
  }

  /** Sends one call, with a binder argument for code 1, and returns the int the reply holds. */
  private static int call(IBinder remote, String descriptor, int code, IBinder argument)
      throws RemoteException {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(descriptor);
      // Only code 1 carries an argument; for code 2 the data holds only the token.
      if (code == 1) {
        data.writeStrongBinder(argument);
      }
      remote.transact(code, data, reply, 0);
      // Throws the remote side's exception, if it sent one, before the int is read.
      reply.readException();
      return reply.readInt();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }
}
