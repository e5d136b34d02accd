package com.google.android.m4b.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of a marker on the map, as the marker listeners receive it: the marker crosses
 * a call as its binder and is rewrapped on the other side.
 */
public interface IMarkerDelegate extends IInterface {

  /**
   * Stub defines no onTransact, so remote calls get only Binder's default handling.
   */
  public static abstract class Stub extends Binder implements IMarkerDelegate {
    /**
     * Both sides must use this exact string; asInterface and the token checks match on it.
     */
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.model.internal.IMarkerDelegate";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /** Returns the local marker for a binder of this process, else a Proxy; null stays null. */
    public static IMarkerDelegate asInterface(IBinder obj) {
      return DelegateCalls.asInterface(obj, DESCRIPTOR, IMarkerDelegate.class, Proxy::new);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    /**
     * Proxy wraps the binder only so the marker can cross a call again; it sends no transaction.
     */
    static final class Proxy implements IMarkerDelegate {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }
    }
  }
}
