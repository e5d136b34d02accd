package com.google.android.m4b.maps.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * An object (a bitmap, a view, a screen point) handed across as a binder. ObjectWrapper wraps and
 * unwraps it; the wrapped object itself is only reachable in the process that wrapped it.
 */
public interface ILocationCallback extends IInterface {
  /** Local side: the wrapper is its own binder. */
  public static abstract class Stub extends Binder implements ILocationCallback {
    private static final String DESCRIPTOR = "com.google.android.m4b.maps.wrapper.ILocationCallback";

    public Stub() {
      // Registering the descriptor lets queryLocalInterface find this object when its binder comes
      // back to this process.
      attachInterface(this, DESCRIPTOR);
    }

    /** The local wrapper for a binder of this process, otherwise one that only holds the binder. */
    public static ILocationCallback asInterface(IBinder obj) {
      // A null binder gives null, so an absent value stays absent.
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof ILocationCallback) {
        return (ILocationCallback) iin;
      }
      // A binder from another process gets a proxy that only carries the binder; the wrapped
      // object cannot be reached from it.
      return () -> obj;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
