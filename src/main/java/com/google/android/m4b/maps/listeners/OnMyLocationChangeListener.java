package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** OnMyLocationChangeListener interface */
public interface OnMyLocationChangeListener extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements OnMyLocationChangeListener {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Must match the proxy's token, or every call is rejected.
      attachInterface(this, "com.google.android.m4b.maps.internal.IOnMyLocationChangeListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      try {
        switch (code) {
          case INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.m4b.maps.internal.IOnMyLocationChangeListener");
            return true;

          case 1:
            data.enforceInterface("com.google.android.m4b.maps.internal.IOnMyLocationChangeListener");
            com.google.android.m4b.maps.wrapper.ILocationCallback arg0;
            // The argument is a binder wrapped on this side; a null binder gives a null
            // wrapper.
            arg0 = com.google.android.m4b.maps.wrapper.ILocationCallback.Stub.asInterface(data.readStrongBinder());
            onMyLocationChanged(arg0);
            reply.writeNoException();
            return true;
        }
        // Codes other than 1 go to Binder and are reported as unhandled.
        return super.onTransact(code, data, reply, flags);
      } catch (Throwable $ex) {
        // Throws the caught Throwable unchecked; the line after never runs.
        rethrow($ex);
      }
      throw new RuntimeException("Unreachable code after rethrow()!");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    /**
     * Interface to access the interface methods on the remote side
     * (stub/proxy). Returns, as the outParams from the calls, return values
     * and out parameters.  Any return values or out parameters are read from
     * the incoming reply.
     */
    static final class Proxy implements com.google.android.m4b.maps.listeners.OnMyLocationChangeListener {
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      /**
       * <p>This method may throw {@link RemoteException}.</p>
       */
      @Override
      public final void onMyLocationChanged(com.google.android.m4b.maps.wrapper.ILocationCallback arg0) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMyLocationChangeListener");
            // Sends a live binder reference, or null.
            data.writeStrongBinder((((arg0) != null)?(arg0.asBinder()):(null)));
            // Code 1 must match the stub; this blocks until the remote side replies.
            remote.transact(1, data, reply, 0);
            reply.readException();
          } finally {
            // Pooled parcels are recycled even when the call fails.
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable $ex) {
          rethrow($ex);
        }
      }

      private static <T extends Throwable> RuntimeException rethrow(Throwable $ex) throws T {
        throw (T) $ex;
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable $ex) throws T {
      throw (T) $ex;
    }
  }

  /**
   * <p>This method may throw {@link RemoteException}.</p>
   */
  public void onMyLocationChanged(com.google.android.m4b.maps.wrapper.ILocationCallback arg0);
}
