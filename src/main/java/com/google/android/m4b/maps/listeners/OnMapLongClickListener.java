package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** OnMapLongClickListener interface */
public interface OnMapLongClickListener extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements OnMapLongClickListener {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // The descriptor string must match the one the proxy writes as its interface token, or
      // enforceInterface rejects every call.
      attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      try {
        switch (code) {
          case INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.m4b.maps.internal.IOnMapLongClickListener");
            return true;

          // Code 1 is the only method; the proxy sends the same code, so renumbering one side
          // alone breaks dispatch.
          case 1:
            data.enforceInterface("com.google.android.m4b.maps.internal.IOnMapLongClickListener");
            com.google.android.maps.model.LatLng arg0;
            arg0 = null;
            // A leading int flags presence: 0 means the caller passed null and no object body
            // follows.
            if ((0) != (data.readInt())) {
              arg0 = com.google.android.maps.model.LatLng.CREATOR.createFromParcel(data);
            }
            onMapLongClick(arg0);
            reply.writeNoException();
            return true;
        }
        // Unknown codes go to Binder, which answers false so the caller sees the transaction as
        // unhandled.
        return super.onTransact(code, data, reply, flags);
      } catch (Throwable $ex) {
        // rethrow throws any Throwable unchecked, so checked exceptions from the handler escape
        // without wrapping.
        rethrow($ex);
      }
      // Never reached; it only satisfies the compiler that the method returns or throws.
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
    static final class Proxy implements com.google.android.m4b.maps.listeners.OnMapLongClickListener {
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
      public final void onMapLongClick(com.google.android.maps.model.LatLng arg0) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapLongClickListener");
            // Writes the 1/0 presence flag the stub reads before unparcelling, so null arguments
            // cross the call.
            if (arg0 != null) {
              data.writeInt(1);
              arg0.writeToParcel(data, 0);
            } else {
              data.writeInt(0);
            }
            // Flags 0 makes this a blocking two-way call; the reply is read only after the remote
            // handler finishes.
            remote.transact(1, data, reply, 0);
            // Rethrows here any exception the remote side wrote into the reply.
            reply.readException();
          } finally {
            // Both parcels come from a shared pool and go back even when the call throws.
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
  public void onMapLongClick(com.google.android.maps.model.LatLng arg0) throws android.os.RemoteException;
}
