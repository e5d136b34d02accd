/*
 * Passes street view long-click events, each carrying the panorama orientation, across a binder.
 * The layout matches the click listener: the token, an int presence flag, then the parcelled
 * StreetViewPanoramaOrientation when it is non-null, sent as transaction code 1. The Stub enforces
 * the token, rebuilds the orientation or null, calls onLongClick and replies with only the
 * no-exception header.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.maps.model.StreetViewPanoramaOrientation;

public interface StreetViewLongClickListener extends IInterface {
	void onLongClick(StreetViewPanoramaOrientation orientation) throws RemoteException;

	public static abstract class Stub extends Binder implements StreetViewLongClickListener {

		public Stub() {
			attachInterface(this, "com.google.android.m4b.maps.internal.IOnStreetViewPanoramaLongClickListener");
		}

		public boolean onTransact(int code, Parcel dataIn, Parcel dataOut, int flags ) throws RemoteException {
			StreetViewPanoramaOrientation orientation;

			switch (code) {
			case 1: 
				dataIn.enforceInterface("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaLongClickListener");
				// A nonzero flag from Proxy.onLongClick means an orientation follows, and 0 passes
				// null to onLongClick.
				if (dataIn.readInt() != 0)
					orientation = StreetViewPanoramaOrientation.CREATOR.createFromParcel(dataIn);
				else
					orientation = null;


					onLongClick(orientation);
					dataOut.writeNoException();
					return true;

				// Other codes, apart from INTERFACE_TRANSACTION, fall back to Binder's own
				// onTransact.
				default:
					break;
				case IBinder.INTERFACE_TRANSACTION:
					dataOut.writeString("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaLongClickListener");
					return true;
			}
			return super.onTransact(code, dataIn, dataOut, flags);
		}

		public IBinder asBinder() {
			return this;
		}
		
		final static class Proxy implements StreetViewLongClickListener {

			private IBinder remote;


			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder() {
				return remote;
			}

			public final void onLongClick(StreetViewPanoramaOrientation orientation) throws RemoteException {
				// Parcels come from the pool and are recycled in finally, even when transact or
				// readException throws.
				Parcel dataIn = Parcel.obtain();
				Parcel dataOut = Parcel.obtain();

				try {
					dataIn.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaLongClickListener");

					if (orientation != null) {
						dataIn.writeInt(1);
						orientation.writeToParcel(dataIn, 0);
					}
					else {
						dataIn.writeInt(0);
					}
					remote.transact(1, dataIn, dataOut, 0);
					// Rethrows an exception that the receiving onLongClick reported through its
					// reply.
					dataOut.readException();
				} finally {
					dataOut.recycle();
					dataIn.recycle();
				}
			}
		}
	}

}
