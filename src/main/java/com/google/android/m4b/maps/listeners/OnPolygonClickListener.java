package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** OnPolygonClickListener interface */
public interface OnPolygonClickListener extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements OnPolygonClickListener {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Must equal the token the proxy writes, or every call is rejected.
      attachInterface(this, "com.google.android.m4b.maps.internal.IOnPolygonClickListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      try {
        switch (code) {
          case INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.m4b.maps.internal.IOnPolygonClickListener");
            return true;

          case 1:
            data.enforceInterface("com.google.android.m4b.maps.internal.IOnPolygonClickListener");
            com.google.android.m4b.maps.model.internal.IPolygonDelegate arg0;
            // The polygon comes in as a binder and is rewrapped here; null passes through to
            // Stub.a.
            arg0 = com.google.android.m4b.maps.model.internal.IPolygonDelegate.Stub.a(data.readStrongBinder());
            onPolygonClick(arg0);
            reply.writeNoException();
            return true;
        }
        // Codes other than 1 are left to Binder and reported as unhandled.
        return super.onTransact(code, data, reply, flags);
      } catch (Throwable $ex) {
        // Throws the Throwable unchecked; the next line never runs.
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
    static final class Proxy implements com.google.android.m4b.maps.listeners.OnPolygonClickListener {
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
      public final void onPolygonClick(com.google.android.m4b.maps.model.internal.IPolygonDelegate arg0) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnPolygonClickListener");
            // The polygon's binder is sent, or null if there is none.
            data.writeStrongBinder((((arg0) != null)?(arg0.asBinder()):(null)));
            // Code 1 matches the stub; blocks until the reply arrives.
            remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote handler raised.
            reply.readException();
          } finally {
            // Pooled parcels are recycled whatever the outcome.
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
  public void onPolygonClick(com.google.android.m4b.maps.model.internal.IPolygonDelegate arg0);
}
