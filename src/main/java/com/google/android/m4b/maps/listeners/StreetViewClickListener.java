/*
 * Passes street view click events, each carrying the panorama orientation, across a binder. The
 * Proxy writes the token, an int flag and the parcelled StreetViewPanoramaOrientation if one is
 * given, then sends transaction code 1. The Stub enforces the token, rebuilds the orientation or
 * null from the flag, calls onClick and writes a reply with only the no-exception header.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewClickListener extends IInterface {
	void onClick(StreetViewPanoramaOrientation orientation) throws RemoteException;

	public static abstract class Stub extends Binder implements StreetViewClickListener {

		public Stub() {
			attachInterface(this, "com.google.android.m4b.maps.internal.IOnStreetViewPanoramaClickListener");
		}

		public boolean onTransact(int code, Parcel dataIn, Parcel dataOut, int flags ) throws RemoteException {
			StreetViewPanoramaOrientation orientation;

			switch (code) {
			case 1: 
				dataIn.enforceInterface("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaClickListener");
				// The flag written by Proxy.onClick decides the argument: nonzero reads an
				// orientation, and 0 gives null.
				if (dataIn.readInt() != 0)
					orientation = StreetViewPanoramaOrientation.CREATOR.createFromParcel(dataIn);
				else
					orientation = null;


					onClick(orientation);
					dataOut.writeNoException();
					return true;

				// Codes other than 1 and INTERFACE_TRANSACTION drop out of the switch to Binder's
				// own onTransact.
				default:
					break;
				case IBinder.INTERFACE_TRANSACTION:
					dataOut.writeString("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaClickListener");
					return true;
			}
			return super.onTransact(code, dataIn, dataOut, flags);
		}

		public IBinder asBinder() {
			return this;
		}
		
		final static class Proxy implements StreetViewClickListener {

			private IBinder remote;


			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder() {
				return remote;
			}

			public final void onClick(StreetViewPanoramaOrientation orientation) throws RemoteException {
				// Both parcels are recycled in the finally block, even if the transaction fails.
				Parcel dataIn = Parcel.obtain();
				Parcel dataOut = Parcel.obtain();

				try {
					dataIn.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaClickListener");

					if (orientation != null) {
						dataIn.writeInt(1);
						orientation.writeToParcel(dataIn, 0);
					}
					else {
						dataIn.writeInt(0);
					}
					remote.transact(1, dataIn, dataOut, 0);
					// Rethrows any exception from the receiving onClick that the reply carried.
					dataOut.readException();
				} finally {
					dataOut.recycle();
					dataIn.recycle();
				}
			}
		}
	}

}
