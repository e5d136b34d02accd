package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of a Street View panorama, as handed to StreetViewReadyCallback. The panorama
 * crosses a call as its binder and is rewrapped with Stub.asInterface.
 */
public interface StreetViewPanorama extends IInterface {

	public static abstract class Stub extends Binder implements StreetViewPanorama {
		public Stub() {
			attachInterface(this, "com.google.android.m4b.maps.internal.IStreetViewPanoramaDelegate");
		}

		/** A local panorama comes back as itself, a remote one as a Proxy; null stays null. */
		public static StreetViewPanorama asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface localInterface = binder.queryLocalInterface("com.google.android.m4b.maps.internal.IStreetViewPanoramaDelegate");
			return localInterface instanceof StreetViewPanorama ? (StreetViewPanorama) localInterface : new Proxy(binder);
		}

		public IBinder asBinder() {
			return this;
		}

		final static class Proxy implements StreetViewPanorama {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder() {
				return remote;
			}
		}
	}
}
