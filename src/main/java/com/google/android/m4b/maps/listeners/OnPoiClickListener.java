package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** OnPoiClickListener interface */
public interface OnPoiClickListener extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements OnPoiClickListener {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Must match the proxy's interface token or calls are rejected.
      attachInterface(this, "com.google.android.m4b.maps.internal.IOnPoiClickListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      try {
        switch (code) {
          case INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.m4b.maps.internal.IOnPoiClickListener");
            return true;

          case 1:
            data.enforceInterface("com.google.android.m4b.maps.internal.IOnPoiClickListener");
            com.google.android.maps.model.MarkerInfo arg0;
            arg0 = null;
            // A 0 flag means null was sent and no object body follows; nonzero means CREATOR reads
            // the body next.
            if ((0) != (data.readInt())) {
              arg0 = com.google.android.maps.model.MarkerInfo.CREATOR.createFromParcel(data);
            }
            onPoiClick(arg0);
            reply.writeNoException();
            return true;
        }
        // Unknown codes go to Binder and are reported as unhandled.
        return super.onTransact(code, data, reply, flags);
      } catch (Throwable $ex) {
        // Rethrows unchecked; the following throw is never reached.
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
    static final class Proxy implements com.google.android.m4b.maps.listeners.OnPoiClickListener {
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
      public final void onPoiClick(com.google.android.maps.model.MarkerInfo arg0) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnPoiClickListener");
            // The 1/0 presence flag must be written before the body, matching the stub's read
            // order.
            if (arg0 != null) {
              data.writeInt(1);
              // Flags 0: this is a plain call argument, not a return value.
              arg0.writeToParcel(data, 0);
            } else {
              data.writeInt(0);
            }
            // Blocking two-way call with code 1.
            remote.transact(1, data, reply, 0);
            reply.readException();
          } finally {
            // Parcels go back to the pool even if the call throws.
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
  public void onPoiClick(com.google.android.maps.model.MarkerInfo arg0) throws android.os.RemoteException;
}
