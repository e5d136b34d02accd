/*
 * Carries three marker drag callbacks across a binder boundary. On the calling side, Proxy writes
 * the descriptor token and the marker's binder into a parcel, then sends code 1, 2 or 3 for drag
 * start, drag end or drag. On the receiving side, Stub checks the token, rewraps the binder as an
 * IMarkerDelegate and calls the matching abstract method. Exceptions reported in the reply are
 * rethrown on the caller by readException.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** OnMarkerDragListener interface */
public interface OnMarkerDragListener extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements OnMarkerDragListener {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Registers this object under the descriptor, so a same-process queryLocalInterface with
      // that string returns it directly.
      attachInterface(this, "com.google.android.m4b.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // Any throwable from a handler, checked or not, leaves through rethrow without being
      // wrapped.
      try {
        switch (code) {
          // Answers the framework's descriptor query without running any handler.
          case INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.m4b.maps.internal.IOnMarkerDragListener");
            return true;

          case 1:
            // enforceInterface rejects a parcel whose leading token differs from this descriptor,
            // so it must run before the binder is read.
            data.enforceInterface("com.google.android.m4b.maps.internal.IOnMarkerDragListener");
            com.google.android.m4b.maps.model.internal.IMarkerDelegate arg0;
            // The marker comes in as a binder and is rewrapped on this side; null passes to
            // Stub.asInterface unchanged.
            arg0 = com.google.android.m4b.maps.model.internal.IMarkerDelegate.Stub.asInterface(data.readStrongBinder());
            // writeNoException runs only after the handler returns; if the handler throws, it is
            // skipped and control goes to the catch.
            onMarkerDragStart(arg0);
            reply.writeNoException();
            return true;

          // Code 2 means drag end and code 3 means drag; Proxy sends the same numbers, so
          // renumbering only one side would swap the callbacks.
          case 2:
            data.enforceInterface("com.google.android.m4b.maps.internal.IOnMarkerDragListener");
            com.google.android.m4b.maps.model.internal.IMarkerDelegate arg1;
            arg1 = com.google.android.m4b.maps.model.internal.IMarkerDelegate.Stub.asInterface(data.readStrongBinder());
            onMarkerDragEnd(arg1);
            reply.writeNoException();
            return true;

          case 3:
            data.enforceInterface("com.google.android.m4b.maps.internal.IOnMarkerDragListener");
            com.google.android.m4b.maps.model.internal.IMarkerDelegate arg2;
            arg2 = com.google.android.m4b.maps.model.internal.IMarkerDelegate.Stub.asInterface(data.readStrongBinder());
            onMarkerDrag(arg2);
            reply.writeNoException();
            return true;
        }
        // Codes not handled here go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
      } catch (Throwable $ex) {
        rethrow($ex);
      }
      // Never reached at run time, because rethrow always throws; the compiler still needs a
      // terminal statement.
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
    static final class Proxy implements com.google.android.m4b.maps.listeners.OnMarkerDragListener {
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
      public final void onMarkerDragStart(com.google.android.m4b.maps.model.internal.IMarkerDelegate arg0) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            // The token goes first because the receiving stub enforces it before it reads the
            // marker.
            data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMarkerDragListener");
            data.writeStrongBinder((((arg0) != null)?(arg0.asBinder()):(null)));
            // Flags 0 make the call synchronous, so it blocks until the remote side has run its
            // handler and written the reply.
            remote.transact(1, data, reply, 0);
            // Rethrows here any exception the remote handler recorded in the reply.
            reply.readException();
          } finally {
            // Both parcels go back to the pool on every path, including when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable $ex) {
          rethrow($ex);
        }
      }

      /**
       * <p>This method may throw {@link RemoteException}.</p>
       */
      @Override
      public final void onMarkerDragEnd(com.google.android.m4b.maps.model.internal.IMarkerDelegate arg0) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMarkerDragListener");
            data.writeStrongBinder((((arg0) != null)?(arg0.asBinder()):(null)));
            // Code 2 must stay paired with case 2 in onTransact.
            remote.transact(2, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable $ex) {
          rethrow($ex);
        }
      }

      /**
       * <p>This method may throw {@link RemoteException}.</p>
       */
      @Override
      public final void onMarkerDrag(com.google.android.m4b.maps.model.internal.IMarkerDelegate arg0) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnMarkerDragListener");
            data.writeStrongBinder((((arg0) != null)?(arg0.asBinder()):(null)));
            // Code 3 selects onMarkerDrag on the receiving side.
            remote.transact(3, data, reply, 0);
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable $ex) {
          rethrow($ex);
        }
      }

      /**
       * The generic cast lets a checked exception such as RemoteException escape a method that
       * declares none; the cast is erased, so the original throwable is thrown unchanged.
       */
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
  public void onMarkerDragStart(com.google.android.m4b.maps.model.internal.IMarkerDelegate arg0);

  /**
   * <p>This method may throw {@link RemoteException}.</p>
   */
  public void onMarkerDragEnd(com.google.android.m4b.maps.model.internal.IMarkerDelegate arg0);

  /**
   * <p>This method may throw {@link RemoteException}.</p>
   */
  public void onMarkerDrag(com.google.android.m4b.maps.model.internal.IMarkerDelegate arg0);
}
