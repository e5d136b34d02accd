package com.google.android.m4b.maps.signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface handed to the offline access callbacks. No call on it is made in this library,
 * so it declares none; the stub and the proxy share the descriptor string.
 */
public interface ServerAuthCallbacks extends IInterface {

  public abstract class ServerAuthCallbacksStub extends Binder implements ServerAuthCallbacks {

    public ServerAuthCallbacksStub() {
      // Registers this stub, so queryLocalInterface with the same descriptor finds it in-process.
      attachInterface(this, "com.google.android.gms.signin.internal.IServerAuthCallbacks");
    }

    /**
     * Returns null for a null binder, the local object in the same process, and otherwise a proxy.
     */
    public static ServerAuthCallbacks asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      // The descriptor must match the constructor's, or same-process binders would be wrapped in
      // proxies.
      IInterface iface = binder.queryLocalInterface("com.google.android.gms.signin.internal.IServerAuthCallbacks");
      if (iface instanceof ServerAuthCallbacks) {
        return (ServerAuthCallbacks) iface;
      }
      return new ServerAuthCallbacksProxy(binder);
    }

    @Override
    public IBinder asBinder() {
      // The stub is its own binder.
      return this;
    }

    static final class ServerAuthCallbacksProxy implements ServerAuthCallbacks {
      private final IBinder remote;

      ServerAuthCallbacksProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        // Gives back the wrapped remote binder, not the proxy.
        return remote;
      }
    }
  }
}
