package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** OnMarkerClickListener interface */
public interface OnMarkerClickListener extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements OnMarkerClickListener {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Must equal the token the proxy writes, or every call is rejected.
      attachInterface(this, "com.google.android.m4b.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      try {
        switch (code) {
          case INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.m4b.maps.internal.IOnMarkerClickListener");
            return true;

          case 1:
            data.enforceInterface("com.google.android.m4b.maps.internal.IOnMarkerClickListener");
            com.google.android.m4b.maps.model.internal.IMarkerDelegate arg0;
            // The marker arrives as a binder and is rewrapped on this side; a null binder passes
            // through to the stub's asInterface.
            arg0 = com.google.android.m4b.maps.model.internal.IMarkerDelegate.Stub.asInterface(data.readStrongBinder());
            boolean result = onMarkerClick(arg0);
            // The exception marker must come before the result because the proxy calls
            // readException before readInt.
            reply.writeNoException();
            // The boolean travels as an int: 1 for true, 0 for false.
            reply.writeInt(((result)?(1):(0)));
            return true;
        }
        return super.onTransact(code, data, reply, flags);
      } catch (Throwable $ex) {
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
    static final class Proxy implements com.google.android.m4b.maps.listeners.OnMarkerClickListener {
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
      public final boolean onMarkerClick(com.google.android.m4b.maps.model.internal.IMarkerDelegate arg0) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMarkerClickListener");
            // Sends the marker's binder, or null if none.
            data.writeStrongBinder((((arg0) != null)?(arg0.asBinder()):(null)));
            remote.transact(1, data, reply, 0);
            // Must precede readInt; it consumes the exception header the stub writes first.
            reply.readException();
            // Any nonzero int reads as true.
            return (0) != (reply.readInt());
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable $ex) {
          rethrow($ex);
        }
        // Never reached; satisfies the compiler's return check.
        throw new RuntimeException("Unreachable code after rethrow()!");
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
  public boolean onMarkerClick(com.google.android.m4b.maps.model.internal.IMarkerDelegate arg0);
}
