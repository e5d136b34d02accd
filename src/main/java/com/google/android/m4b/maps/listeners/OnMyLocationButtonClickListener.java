package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** OnMyLocationButtonClickListener interface */
public interface OnMyLocationButtonClickListener extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements OnMyLocationButtonClickListener {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // The proxy's token must match this descriptor or enforceInterface fails.
      attachInterface(this, "com.google.android.m4b.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      try {
        switch (code) {
          case INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.m4b.maps.internal.IOnMyLocationButtonClickListener");
            return true;

          // There are no arguments; only the interface token is read.
          case 1:
            data.enforceInterface("com.google.android.m4b.maps.internal.IOnMyLocationButtonClickListener");
            boolean result = onMyLocationButtonClick();
            // The exception header is written before the result because the proxy reads them in
            // that order.
            reply.writeNoException();
            // True is sent as 1 and false as 0.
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
    static final class Proxy implements com.google.android.m4b.maps.listeners.OnMyLocationButtonClickListener {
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
      public final boolean onMyLocationButtonClick() {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMyLocationButtonClickListener");
            // Blocking call; the answer is the remote handler's boolean.
            remote.transact(1, data, reply, 0);
            // Rethrows a remote exception before the result int is read.
            reply.readException();
            // Any nonzero value reads as true.
            return (0) != (reply.readInt());
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable $ex) {
          rethrow($ex);
        }
        // Never reached; only satisfies the compiler.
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
  public boolean onMyLocationButtonClick();
}
