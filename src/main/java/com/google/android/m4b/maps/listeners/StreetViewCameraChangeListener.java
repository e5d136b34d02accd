/*
 * Sends street view camera changes across a binder. The Proxy writes the interface token, a
 * presence flag and, if the position is non-null, the parcelled CameraPosition, then sends
 * transaction code 1. The Stub checks the token, rebuilds the position or null, calls
 * onCameraChange and writes an empty no-exception reply.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.maps.model.CameraPosition;

public interface StreetViewCameraChangeListener extends IInterface {
	void onCameraChange(CameraPosition pos) throws RemoteException;

	public static abstract class Stub extends Binder implements StreetViewCameraChangeListener {

		public Stub() {
			attachInterface(this, "com.google.android.m4b.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
		}

		public boolean onTransact(int code, Parcel dataIn, Parcel dataOut, int flags ) throws RemoteException {
			CameraPosition pos;

			switch (code) {
			case 1: 
				dataIn.enforceInterface("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
				// A nonzero flag means a CameraPosition follows, and 0 passes null to
				// onCameraChange.
				if (dataIn.readInt() != 0)
					pos = CameraPosition.CREATOR.createFromParcel(dataIn);
				else
					pos = null;


					onCameraChange(pos);
					dataOut.writeNoException();
					return true;

				// Codes other than 1 and INTERFACE_TRANSACTION leave the switch and go to Binder's
				// own onTransact.
				default:
					break;
				case IBinder.INTERFACE_TRANSACTION:
					dataOut.writeString("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
					return true;
			}
			return super.onTransact(code, dataIn, dataOut, flags);
		}

		public IBinder asBinder() {
			return this;
		}
		
		final static class Proxy implements StreetViewCameraChangeListener {

			private IBinder remote;


			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder() {
				return remote;
			}

			public final void onCameraChange(CameraPosition cameraPosition) throws RemoteException {
				// Both parcels are recycled in finally, even when transact or readException
				// throws.
				Parcel dataIn = Parcel.obtain();
				Parcel dataOut = Parcel.obtain();

				try {
					dataIn.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaCameraChangeListener");

					if (cameraPosition != null) {
						dataIn.writeInt(1);
						cameraPosition.writeToParcel(dataIn, 0);
					}
					else {
						dataIn.writeInt(0);
					}
					remote.transact(1, dataIn, dataOut, 0);
					// Rethrows an exception that the receiving side's onCameraChange reported in
					// the reply.
					dataOut.readException();
				} finally {
					dataOut.recycle();
					dataIn.recycle();
				}
			}
		}
	}

}
