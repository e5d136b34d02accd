package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** OnPolylineClickListener interface */
public interface OnPolylineClickListener extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements OnPolylineClickListener {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Must equal the proxy's token or enforceInterface rejects every call.
      attachInterface(this, "com.google.android.m4b.maps.internal.IOnPolylineClickListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      try {
        switch (code) {
          case INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.m4b.maps.internal.IOnPolylineClickListener");
            return true;

          case 1:
            data.enforceInterface("com.google.android.m4b.maps.internal.IOnPolylineClickListener");
            com.google.android.m4b.maps.model.internal.IPolylineDelegate arg0;
            // The polyline arrives as a binder and is rewrapped here; a null binder goes to Stub.a
            // unchanged.
            arg0 = com.google.android.m4b.maps.model.internal.IPolylineDelegate.Stub.a(data.readStrongBinder());
            onPolylineClick(arg0);
            reply.writeNoException();
            return true;
        }
        // Unknown codes fall through to Binder and are reported as unhandled.
        return super.onTransact(code, data, reply, flags);
      } catch (Throwable $ex) {
        // Throws the caught Throwable unchecked; the throw after it is never reached.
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
    static final class Proxy implements com.google.android.m4b.maps.listeners.OnPolylineClickListener {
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
      public final void onPolylineClick(com.google.android.m4b.maps.model.internal.IPolylineDelegate arg0) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnPolylineClickListener");
            // The polyline's binder is sent, or null.
            data.writeStrongBinder((((arg0) != null)?(arg0.asBinder()):(null)));
            // Code 1 matches the stub's only case; the call blocks until the reply.
            remote.transact(1, data, reply, 0);
            // Surfaces any exception the remote side wrote into the reply.
            reply.readException();
          } finally {
            // Parcels return to the pool even when the call fails.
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
  public void onPolylineClick(com.google.android.m4b.maps.model.internal.IPolylineDelegate arg0);
}
