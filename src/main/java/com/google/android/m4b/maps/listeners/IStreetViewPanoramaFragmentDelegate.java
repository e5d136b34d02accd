/*
 * Declares the binder contract of a panorama view or fragment: lifecycle calls that mirror a
 * fragment's, its view as ILocationCallback, and the panorama it shows. Stub only registers the
 * descriptor and is its own binder, so a subclass implements every call itself.
 */
package com.google.android.m4b.maps.listeners;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.m4b.maps.wrapper.ILocationCallback;

/**
 * Binder interface of the view or fragment that shows a panorama: its lifecycle calls, its view
 * and the panorama itself.
 */
public interface IStreetViewPanoramaFragmentDelegate extends IInterface {
  StreetViewPanorama getStreetViewPanorama() throws RemoteException;

  void onCreate(Bundle savedInstanceState) throws RemoteException;

  void onDestroyView() throws RemoteException;

  void onResume() throws RemoteException;

  void onPause() throws RemoteException;

  void onSaveInstanceState(Bundle outState) throws RemoteException;

  void onLowMemory() throws RemoteException;

  ILocationCallback getViewWrapper() throws RemoteException;

  void setPanoramaReadyCallback(StreetViewReadyCallback callback) throws RemoteException;

  public static abstract class Stub extends Binder implements IStreetViewPanoramaFragmentDelegate {
    public Stub() {
      // Registering this descriptor lets queryLocalInterface on this binder return the object
      // itself within its own process. The string differs from the panorama's descriptor, so the
      // two kinds never match each other.
      attachInterface(this, "com.google.android.m4b.maps.internal.IStreetViewPanoramaFragmentDelegate");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
