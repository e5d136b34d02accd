/*
 * Delivers a map snapshot from one process to another as a one-way notification. The Proxy on the
 * sending side packs the Bitmap or the callback binder into a Parcel after the interface token and
 * sends it synchronously. The Stub on the receiving side checks the token, rebuilds the argument,
 * calls the matching abstract method and replies with only a no-exception header. asInterface
 * chooses between the two sides for a caller that holds a raw IBinder.
 */
package com.google.android.m4b.maps.listeners;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.m4b.maps.wrapper.ILocationCallback;

/**
 * Binder callback for a map snapshot, sent either as a parcelled Bitmap (code 1) or as a wrapped
 * binder (code 2).
 */
public interface SnapshotReadyCallback extends IInterface {
	public void onSnapshotReady(Bitmap bitmap) throws android.os.RemoteException;
	public void onSnapshotWrapped(ILocationCallback cb) throws android.os.RemoteException;

	public static abstract class Stub extends Binder implements SnapshotReadyCallback {
		public Stub() {
			attachInterface(this, "com.google.android.m4b.maps.internal.ISnapshotReadyCallback");
		}

		/**
		 * A null binder gives null. If queryLocalInterface finds an object that the Stub
		 * constructor registered under this token, and it implements the interface, it is called
		 * directly with no parcelling. Otherwise the calls go through a new Proxy.
		 */
		public static SnapshotReadyCallback asInterface(IBinder binder) {
			if (binder == null)
				return null;

			IInterface localInterface = binder.queryLocalInterface("com.google.android.m4b.maps.internal.ISnapshotReadyCallback");

			return localInterface != null && (localInterface instanceof SnapshotReadyCallback) ? (SnapshotReadyCallback)localInterface : new SnapshotReadyCallback.Stub.Proxy(binder);
		}


		public boolean onTransact(int code, Parcel dataIn, Parcel dataOut, int flags ) throws RemoteException {
			ILocationCallback cb;
			Bitmap bi;
			switch (code) {
			case 1: 
				dataIn.enforceInterface("com.google.android.m4b.maps.internal.ISnapshotReadyCallback");
				// The flag mirrors Proxy.onSnapshotReady: nonzero means Bitmap data follows, and 0
				// delivers null to onSnapshotReady.
				if (dataIn.readInt()!= 0)
					bi = Bitmap.CREATOR.createFromParcel(dataIn);
				else
					bi = null;

				onSnapshotReady(bi);

				// The reply holds only this header, which the Proxy's readException consumes.
				dataOut.writeNoException();
				return true;
			case 2: 
				dataIn.enforceInterface("com.google.android.m4b.maps.internal.ISnapshotReadyCallback");
				cb = ILocationCallback.Stub.asInterface(dataIn.readStrongBinder());
				onSnapshotWrapped(cb);

				dataOut.writeNoException();
				return true;
			// Unknown codes leave the switch and go to Binder's own onTransact. Case order does
			// not matter in a switch, so INTERFACE_TRANSACTION is still matched.
			default:
				break;
			case IBinder.INTERFACE_TRANSACTION:
				dataOut.writeString("com.google.android.m4b.maps.internal.ISnapshotReadyCallback");
				return true;
			}
			return super.onTransact(code, dataIn, dataOut, flags);
		}

		public IBinder asBinder() {
			return this;
		}
		
		static final class Proxy implements SnapshotReadyCallback {
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder() {
				return remote;
			}

			public final void onSnapshotReady(Bitmap bitmap) throws android.os.RemoteException {
				Parcel dataIn = Parcel.obtain();
				Parcel dataOut = Parcel.obtain();

				try {

					dataIn.writeInterfaceToken("com.google.android.m4b.maps.internal.ISnapshotReadyCallback");

					if (bitmap != null) {
						dataIn.writeInt(1);
						// Flag 0 writes the Bitmap as an argument rather than as a return value.
						bitmap.writeToParcel(dataIn, 0);
					} else {
						dataIn.writeInt(0);
					}

					// Blocks until the receiving side has run onSnapshotReady and replied.
					remote.transact(1, dataIn, dataOut, 0);
					dataOut.readException();
				} finally {
					dataOut.recycle();
					dataIn.recycle();
				}
			}

			public final void onSnapshotWrapped(ILocationCallback cb) throws android.os.RemoteException {
				Parcel dataIn = Parcel.obtain();
				Parcel dataOut = Parcel.obtain();
				try {
					dataIn.writeInterfaceToken("com.google.android.m4b.maps.internal.ISnapshotReadyCallback");
					// A null cb becomes a null binder, so asBinder is only called on a non-null
					// callback.
					dataIn.writeStrongBinder(cb != null ? cb.asBinder() : null);
					remote.transact(2, dataIn, dataOut, 0);
					dataOut.readException();
				} finally {
					dataOut.recycle();
					dataIn.recycle();
				}
			}
		}
	}
}
