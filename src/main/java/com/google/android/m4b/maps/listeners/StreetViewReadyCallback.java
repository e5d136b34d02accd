/*
 * Hands a street view panorama object across a binder once it is ready. The panorama travels as a
 * strong binder, not as parcelled data, so the receiver gets an interface to call through.
 * asInterface gives a caller that holds a raw IBinder either the same-process Stub or a Proxy. The
 * Proxy sends transaction code 1, and the Stub unwraps the binder with
 * StreetViewPanorama.Stub.asInterface before calling onStreetViewPanoramaReady.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StreetViewReadyCallback extends IInterface {
	void onStreetViewPanoramaReady(StreetViewPanorama panorama) throws RemoteException;
	public static abstract class Stub extends Binder implements StreetViewReadyCallback {
		public Stub() {
			attachInterface(this, "com.google.android.m4b.maps.internal.IOnStreetViewPanoramaReadyCallback");
		}

		/**
		 * A null binder gives null. A Stub registered in this process under the same token is
		 * returned as it is, so calls skip parcelling, and any other binder is wrapped in a new
		 * Proxy.
		 */
		public static StreetViewReadyCallback asInterface(IBinder binder) {
			if (binder == null)
				return null;

			IInterface localInterface = binder.queryLocalInterface("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaReadyCallback");

			return localInterface != null && (localInterface instanceof StreetViewReadyCallback) ? (StreetViewReadyCallback)localInterface : new StreetViewReadyCallback.Stub.Proxy(binder);
		}


		public boolean onTransact(int code, Parcel dataIn, Parcel dataOut, int flags ) throws RemoteException {
			switch (code) {
			case 1: 
				dataIn.enforceInterface("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaReadyCallback");
				// A null binder in the parcel gives a null panorama, which is passed on to the callback
				// as is.
				StreetViewPanorama t = StreetViewPanorama.Stub.asInterface(dataIn.readStrongBinder());
				onStreetViewPanoramaReady(t);
				dataOut.writeNoException();

				return true;

			default:
				break;
			case IBinder.INTERFACE_TRANSACTION:
				dataOut.writeString("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaReadyCallback");
				return true;
			}
			// Codes other than 1 and INTERFACE_TRANSACTION go to Binder's own onTransact.
			return super.onTransact(code, dataIn, dataOut, flags);
		}

		public IBinder asBinder() {
			return this;
		}
		
		final static class Proxy implements StreetViewReadyCallback {
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder()
			{
				return this.remote;
			}

			public final void onStreetViewPanoramaReady(StreetViewPanorama panorama) throws RemoteException {
				Parcel dataIn = Parcel.obtain();
				Parcel dataOut = Parcel.obtain();
				try {
					dataIn.writeInterfaceToken("com.google.android.m4b.maps.internal.IOnStreetViewPanoramaReadyCallback");
					// Only the panorama's binder is written, and null stands for no panorama.
					dataIn.writeStrongBinder(panorama != null ? panorama.asBinder() : null);
					remote.transact(1, dataIn, dataOut, 0);
					// Rethrows an exception reported in the reply. On success the reply carries
					// nothing else.
					dataOut.readException();
				} finally {
					dataOut.recycle();
					dataIn.recycle();
				}
			}
		}
	}
}
