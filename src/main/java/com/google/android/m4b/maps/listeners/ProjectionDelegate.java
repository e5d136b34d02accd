/*
 * Carries screen-to-map and map-to-screen conversions and a projection query across a binder. A
 * caller-side Proxy writes the interface token and the arguments into a Parcel and sends
 * transaction code 1, 2 or 3. The Stub on the receiving side checks the token, rebuilds the
 * arguments, calls the matching abstract method and writes a reply headed by a no-exception
 * marker. Nullable parcelables travel behind an int flag, where 1 means an object follows and 0
 * means null. Binder-typed values travel as strong binders. Both sides must use the same code,
 * token and field order.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.maps.model.VisibleRegion;
import com.google.android.maps.model.LatLng;
import com.google.android.m4b.maps.wrapper.ILocationCallback;

/**
 * Binder interface converting between wrapped screen points and the map's LatLng values, plus
 * reading the current projection.
 */
public interface ProjectionDelegate extends IInterface {
	LatLng fromScreenLocation( ILocationCallback cb ) throws RemoteException;
	ILocationCallback toScreenLocation( LatLng cb ) throws RemoteException;
	VisibleRegion getProjection() throws RemoteException;

	/**
	 * Subclasses implement the three methods on the receiving side. The constructor registers this
	 * object under the interface token, so a queryLocalInterface lookup in the same process finds
	 * it.
	 */
	public static abstract class Stub extends Binder implements ProjectionDelegate {
		public Stub() {
			attachInterface(this, "com.google.android.m4b.maps.internal.IProjectionDelegate");
		}

		public boolean onTransact(int code, Parcel dataIn, Parcel dataOut, int flags ) throws RemoteException {
			ILocationCallback cb;
			LatLng latlng;
			VisibleRegion pro;
			switch (code)
			{
			case 1: 
				// enforceInterface reads the token that the Proxy wrote first, and throws before
				// any argument is read if the token differs.
				dataIn.enforceInterface("com.google.android.m4b.maps.internal.IProjectionDelegate");
				// The screen point arrives as a binder and is rewrapped through asInterface before the
				// call.
				latlng = fromScreenLocation(ILocationCallback.Stub.asInterface(dataIn.readStrongBinder()));
				dataOut.writeNoException();
				if (latlng != null) {
					dataOut.writeInt(1);
					// Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE and marks this object as
					// a return value, while the Proxy writes arguments with flag 0.
					latlng.writeToParcel(dataOut, 1);
				} else {
					dataOut.writeInt(0);
				}
				return true;

			case 2: 
				dataIn.enforceInterface("com.google.android.m4b.maps.internal.IProjectionDelegate");
				// Reads the presence flag written by Proxy.toScreenLocation: nonzero means a
				// LatLng follows, and 0 calls toScreenLocation with null.
				if (dataIn.readInt() != 0) {
					latlng = LatLng.CREATOR.createFromParcel(dataIn);
				} else {
					latlng = null;
				}

				cb = toScreenLocation(latlng);
				dataOut.writeNoException();
				// A null result is still written as a null binder, so the reply has the same
				// layout either way.
				dataOut.writeStrongBinder(cb != null ? cb.asBinder() : null);
				return true;
			case 3: 
				dataIn.enforceInterface("com.google.android.m4b.maps.internal.IProjectionDelegate");
				pro = getProjection();
				dataOut.writeNoException();
				if (pro != null) {
					dataOut.writeInt(1);
					pro.writeToParcel(dataOut, 1);
				} else {
					dataOut.writeInt(0);
				}
				return true;


			// Answers the framework's descriptor query with the same token that the other cases
			// enforce.
			case IBinder.INTERFACE_TRANSACTION:
				dataOut.writeString("com.google.android.m4b.maps.internal.IProjectionDelegate");
				return true;
			}
			// Any other code goes to Binder's own onTransact.
			return super.onTransact(code, dataIn, dataOut, flags);
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * Turns each method call into one transact with flags 0, so the call blocks until the Stub
		 * has replied.
		 */
		final static class Proxy implements ProjectionDelegate {
			private IBinder remote;


			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder() {
				return this.remote;
			}

			public final VisibleRegion getProjection() throws RemoteException {
				// Parcels come from the shared pool and go back in the finally block, even when
				// transact or readException throws.
				Parcel dataIn = Parcel.obtain();
				Parcel dataOut = Parcel.obtain();
				try {
					dataIn.writeInterfaceToken("com.google.android.m4b.maps.internal.IProjectionDelegate");
					remote.transact(3, dataIn, dataOut, 0);
					// readException rethrows an exception that the Stub side reported, and only
					// after it returns is the result flag read.
					dataOut.readException();
					return dataOut.readInt() != 0 ? VisibleRegion.CREATOR.createFromParcel(dataOut) : null;
				} finally {
					dataOut.recycle();
					dataIn.recycle();
				}
			}

			public final ILocationCallback toScreenLocation(LatLng location) throws RemoteException {
				Parcel dataIn = Parcel.obtain();
				Parcel dataOut = Parcel.obtain();
				try {
					dataIn.writeInterfaceToken("com.google.android.m4b.maps.internal.IProjectionDelegate");
					if (location != null) {
						dataIn.writeInt(1);
						location.writeToParcel(dataIn, 0);
					} else {
						dataIn.writeInt(0);
					}
					remote.transact(2, dataIn, dataOut, 0);
					dataOut.readException();
					// A null reply binder gives a null wrapper.
					return ILocationCallback.Stub.asInterface(dataOut.readStrongBinder());
				} finally {
					dataOut.recycle();
					dataIn.recycle();
				}
			}

			public final LatLng fromScreenLocation(ILocationCallback cb) throws RemoteException {
				Parcel dataIn = Parcel.obtain();
				Parcel dataOut = Parcel.obtain();
				try {
					dataIn.writeInterfaceToken("com.google.android.m4b.maps.internal.IProjectionDelegate");
					// A null cb is sent as a null binder, so asBinder is only called on a real
					// callback.
					dataIn.writeStrongBinder(cb != null ? cb.asBinder() : null);
					remote.transact(1, dataIn, dataOut, 0);
					dataOut.readException();
					return dataOut.readInt() != 0 ? LatLng.CREATOR.createFromParcel(dataOut) : null;
				} finally {
					dataOut.recycle();
					dataIn.recycle();
				}
			}


		}
	}
}
