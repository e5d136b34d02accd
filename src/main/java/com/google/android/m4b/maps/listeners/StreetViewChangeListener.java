/*
 * Forwards street view panorama location changes across a binder. The Proxy writes the token, an
 * int presence flag and the parcelled StreetViewPanoramaLocation when there is one, then calls
 * code 1. The Stub enforces the token, reads the flag to rebuild the location or null, invokes
 * onStreetViewChange and writes a reply that holds only the no-exception header.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.maps.model.StreetViewPanoramaLocation;

public interface StreetViewChangeListener extends IInterface {
	void onStreetViewChange(StreetViewPanoramaLocation loc) throws RemoteException;

	public static abstract class Stub extends Binder implements StreetViewChangeListener {

		public Stub() {
			attachInterface(this, "com.google.android.m4b.maps.internal.IOnStreetViewPanoramaChangeListener");
		}

		public boolean onTransact(int code, Parcel dataIn, Parcel dataOut, int flags ) throws RemoteException {
			StreetViewPanoramaLocation loc;

			switch (code) {
			case 1: 
				dataIn.enforceInterface("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaChangeListener");
				// Nonzero means a location follows in the parcel, and 0 means onStreetViewChange
				// receives null.
				if (dataIn.readInt() != 0)
					loc = StreetViewPanoramaLocation.CREATOR.createFromParcel(dataIn);
				else
					loc = null;


					onStreetViewChange(loc);
					dataOut.writeNoException();
					return true;

				// Any code other than 1 or INTERFACE_TRANSACTION is passed on to Binder's own
				// onTransact.
				default:
					break;
				case IBinder.INTERFACE_TRANSACTION:
					dataOut.writeString("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaChangeListener");
					return true;
			}
			return super.onTransact(code, dataIn, dataOut, flags);
		}

		public IBinder asBinder() {
			return this;
		}
		
		final static class Proxy implements StreetViewChangeListener {

			private IBinder remote;


			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder() {
				return remote;
			}

			public final void onStreetViewChange(StreetViewPanoramaLocation location) throws RemoteException {
				// Pooled parcels are returned in the finally block whether or not the call throws.
				Parcel dataIn = Parcel.obtain();
				Parcel dataOut = Parcel.obtain();

				try {
					dataIn.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaChangeListener");

					if (location != null) {
						dataIn.writeInt(1);
						location.writeToParcel(dataIn, 0);
					}
					else {
						dataIn.writeInt(0);
					}
					remote.transact(1, dataIn, dataOut, 0);
					// Surfaces, as an exception here, any failure that the receiving side wrote
					// into the reply.
					dataOut.readException();
				} finally {
					dataOut.recycle();
					dataIn.recycle();
				}
			}
		}
	}

}
