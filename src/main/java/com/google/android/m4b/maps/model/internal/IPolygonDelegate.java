/*
 * Lets a polygon's equality and hash be asked across a binder. The Proxy sends equalsRemote as
 * code 1 and hashCodeRemote as code 2 through DelegateCalls. The Stub's onTransact hands those
 * codes to its own implementations through a small adapter and leaves any other code to Binder.
 */
package com.google.android.m4b.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of a polygon on the map; the model's Polygon wrapper takes its equality and
 * hash from here.
 */
public interface IPolygonDelegate extends IInterface {
  boolean equalsRemote(IPolygonDelegate other) throws RemoteException;

  int hashCodeRemote() throws RemoteException;

  public static abstract class Stub extends Binder implements IPolygonDelegate {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.model.internal.IPolygonDelegate";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Wraps a binder through DelegateCalls.asInterface: a polygon in this process comes back as
     * itself, any other binder as a Proxy.
     */
    public static IPolygonDelegate a(IBinder obj) {
      return DelegateCalls.asInterface(obj, DESCRIPTOR, IPolygonDelegate.class, Proxy::new);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // The adapter is built anew for each transaction and holds no state of its own.
      DelegateCalls.Local local = new DelegateCalls.Local() {
        @Override
        public boolean equalsBinder(IBinder other) throws RemoteException {
          // The incoming binder is rewrapped, so a polygon in this process is compared as itself
          // and a null binder arrives as null.
          return equalsRemote(a(other));
        }

        @Override
        public int hashCodeRemote() throws RemoteException {
          // Stub.this is required here, because an unqualified call would reach the adapter's own
          // method and recurse.
          return Stub.this.hashCodeRemote();
        }
      };
      // Any code that DelegateCalls does not handle falls through to Binder's default handling.
      return DelegateCalls.onTransact(local, DESCRIPTOR, code, data, reply)
          || super.onTransact(code, data, reply, flags);
    }

    static final class Proxy implements IPolygonDelegate {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public boolean equalsRemote(IPolygonDelegate other) throws RemoteException {
        return DelegateCalls.equalsRemote(remote, DESCRIPTOR, other);
      }

      @Override
      public int hashCodeRemote() throws RemoteException {
        return DelegateCalls.hashCodeRemote(remote, DESCRIPTOR);
      }
    }
  }
}
