package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** OnMapReadyCallback interface */
public interface OnMapReadyCallback extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements OnMapReadyCallback {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // The descriptor must match the token the proxy writes, or enforceInterface rejects the
      // call.
      attachInterface(this, "com.google.android.m4b.maps.internal.IOnMapReadyCallback");
    }

    /**
     * Cast an IBinder object into an com.google.android.m4b.maps.internal.IOnMapReadyCallback interface,
     * generating a proxy if needed.
     */
    public static com.google.android.m4b.maps.listeners.OnMapReadyCallback asInterface(IBinder obj) {
      // A null binder yields a null listener rather than a proxy.
      if ((obj == null)) {
        return null;
      }
      // When the binder lives in this process, queryLocalInterface returns the stub itself, so
      // calls skip parceling entirely.
      IInterface iin = (IInterface)obj.queryLocalInterface("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
      // The instanceof check guards against a local object registered under this descriptor that
      // does not implement this interface.
      if (((iin != null) && (iin instanceof com.google.android.m4b.maps.listeners.OnMapReadyCallback))) {
        return ((com.google.android.m4b.maps.listeners.OnMapReadyCallback)iin);
      }
      // Otherwise the binder is remote and every call goes through a Proxy transaction.
      return new com.google.android.m4b.maps.listeners.OnMapReadyCallback.Stub.Proxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      try {
        switch (code) {
          case INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
            return true;

          case 1:
            data.enforceInterface("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
            com.google.android.m4b.maps.ab.f arg0;
            // The argument arrives as a binder, not a parcelled value; a null binder gives
            // whatever a_2.a returns for null.
            arg0 = com.google.android.m4b.maps.ab.f.a_2.a(data.readStrongBinder());
            onMapReady(arg0);
            reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
      } catch (Throwable $ex) {
        // Throws any Throwable unchecked; the line after is never reached.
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
    static final class Proxy implements com.google.android.m4b.maps.listeners.OnMapReadyCallback {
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
      public final void onMapReady(com.google.android.m4b.maps.ab.f arg0) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMapReadyCallback");
            // Sends the argument's binder so the receiver gets a live reference; null stays null.
            data.writeStrongBinder((((arg0) != null)?(arg0.asBinder()):(null)));
            // Blocking two-way call with code 1, matching the stub's only case.
            remote.transact(1, data, reply, 0);
            reply.readException();
          } finally {
            // Parcels are pooled and recycled even on failure.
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
  public void onMapReady(com.google.android.m4b.maps.ab.f arg0);
}
