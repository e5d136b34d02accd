/*
 * Declares the calls a panorama answers: gesture toggles, camera moves, positioning by id, by
 * point or by point with radius, listener setters, and projections between orientations and
 * points. Stub gives a panorama in this process a binder identity, and asInterface turns a binder
 * back into a panorama. A binder from another process becomes a Proxy, and every call on that
 * Proxy throws RemoteException, so only a panorama in the caller's process can be used.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.wrapper.ILocationCallback;
import com.google.android.maps.model.CameraPosition;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.StreetViewPanoramaLocation;
import com.google.android.maps.model.StreetViewPanoramaOrientation;

/**
 * Binder interface of a Street View panorama, as handed to StreetViewReadyCallback. The panorama
 * crosses a call as its binder and is rewrapped with Stub.asInterface.
 */
public interface StreetViewPanorama extends IInterface {
	boolean isZoomEnabled() throws RemoteException;

	void setZoomEnabled(boolean enable) throws RemoteException;

	boolean isPanningEnabled() throws RemoteException;

	void setPanningEnabled(boolean enable) throws RemoteException;

	boolean isNavigationGestureEnabled() throws RemoteException;

	void setNavigationEnabled(boolean enable) throws RemoteException;

	boolean isStreetNamesEnabled() throws RemoteException;

	void setStreetNamesEnabled(boolean enable) throws RemoteException;

	void animateTo(CameraPosition position, long durationMs) throws RemoteException;

	CameraPosition getPosition() throws RemoteException;

	void setPositionWithId(String id) throws RemoteException;

	void setPosition(LatLng position) throws RemoteException;

	void setPositionWithRadius(LatLng position, int radius) throws RemoteException;

	StreetViewPanoramaLocation getPanoramaInfo() throws RemoteException;

	void setChangeListener(StreetViewChangeListener listener) throws RemoteException;

	void setCameraChangeListener(StreetViewCameraChangeListener listener) throws RemoteException;

	void setClickListener(StreetViewClickListener listener) throws RemoteException;

	void setLongClickListener(StreetViewLongClickListener listener) throws RemoteException;

	StreetViewPanoramaOrientation projectToOrientation(ILocationCallback point) throws RemoteException;

	ILocationCallback projectToPoint(StreetViewPanoramaOrientation orientation) throws RemoteException;

	public static abstract class Stub extends Binder implements StreetViewPanorama {
		public Stub() {
			// This must be the same string that asInterface queries. A mismatch would make
			// queryLocalInterface miss, and every local panorama would come back as a Proxy whose
			// calls fail.
			attachInterface(this, "com.google.android.m4b.maps.internal.IStreetViewPanoramaDelegate");
		}

		/** A local panorama comes back as itself, a remote one as a Proxy; null stays null. */
		public static StreetViewPanorama asInterface(IBinder binder) {
			if (binder == null)
				return null;
			// queryLocalInterface returns the object attached under this descriptor only when the
			// binder lives in this process; across processes it returns null.
			IInterface localInterface = binder.queryLocalInterface("com.google.android.m4b.maps.internal.IStreetViewPanoramaDelegate");
			// The instanceof test also sends a null lookup to a Proxy, as well as an object of
			// another interface attached under the same descriptor.
			return localInterface instanceof StreetViewPanorama ? (StreetViewPanorama) localInterface : new Proxy(binder);
		}

		/**
		 * The Stub is its own binder, so calling asInterface on this result finds the same object
		 * again.
		 */
		public IBinder asBinder() {
			return this;
		}

		/**
		 * Keeps only the binder. No parcel is ever written, so none of its calls reach the other
		 * side.
		 */
		final static class Proxy implements StreetViewPanorama {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder() {
				// Returning the wrapped binder rather than the proxy lets the panorama be passed
				// on and rewrapped with asInterface without nesting one proxy inside another.
				return remote;
			}

			/** Only a panorama of this process answers calls; none is served to other processes. */
			private static RemoteException inAnotherProcess() {
				// Builds a new exception on each call, so each throw has its own stack trace.
				return new RemoteException("The panorama is in another process");
			}

			public final boolean isZoomEnabled() throws RemoteException {
				// Getters throw instead of returning a default, so a caller cannot mistake a
				// remote panorama for one that has zoom turned off.
				throw inAnotherProcess();
			}

			public final void setZoomEnabled(boolean enable) throws RemoteException {
				throw inAnotherProcess();
			}

			public final boolean isPanningEnabled() throws RemoteException {
				throw inAnotherProcess();
			}

			public final void setPanningEnabled(boolean enable) throws RemoteException {
				throw inAnotherProcess();
			}

			public final boolean isNavigationGestureEnabled() throws RemoteException {
				throw inAnotherProcess();
			}

			public final void setNavigationEnabled(boolean enable) throws RemoteException {
				throw inAnotherProcess();
			}

			public final boolean isStreetNamesEnabled() throws RemoteException {
				throw inAnotherProcess();
			}

			public final void setStreetNamesEnabled(boolean enable) throws RemoteException {
				throw inAnotherProcess();
			}

			public final void animateTo(CameraPosition position, long durationMs) throws RemoteException {
				// Setters and camera moves throw as well; nothing is stored or queued for later.
				throw inAnotherProcess();
			}

			public final CameraPosition getPosition() throws RemoteException {
				throw inAnotherProcess();
			}

			public final void setPositionWithId(String id) throws RemoteException {
				throw inAnotherProcess();
			}

			public final void setPosition(LatLng position) throws RemoteException {
				throw inAnotherProcess();
			}

			public final void setPositionWithRadius(LatLng position, int radius) throws RemoteException {
				throw inAnotherProcess();
			}

			public final StreetViewPanoramaLocation getPanoramaInfo() throws RemoteException {
				throw inAnotherProcess();
			}

			/**
			 * Listener setters fail too, so a listener given to a remote panorama through this
			 * proxy is never registered.
			 */
			public final void setChangeListener(StreetViewChangeListener listener) throws RemoteException {
				throw inAnotherProcess();
			}

			public final void setCameraChangeListener(StreetViewCameraChangeListener listener) throws RemoteException {
				throw inAnotherProcess();
			}

			public final void setClickListener(StreetViewClickListener listener) throws RemoteException {
				throw inAnotherProcess();
			}

			public final void setLongClickListener(StreetViewLongClickListener listener) throws RemoteException {
				throw inAnotherProcess();
			}

			/**
			 * Both projections throw as well, so no point or orientation ever comes back from a
			 * Proxy.
			 */
			public final StreetViewPanoramaOrientation projectToOrientation(ILocationCallback point) throws RemoteException {
				throw inAnotherProcess();
			}

			public final ILocationCallback projectToPoint(StreetViewPanoramaOrientation orientation) throws RemoteException {
				throw inAnotherProcess();
			}
		}
	}
}
