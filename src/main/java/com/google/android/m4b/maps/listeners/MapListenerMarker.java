/*
 * Marker interface for binder-backed types; it declares no methods.
 */
package com.google.android.m4b.maps.listeners;

public interface MapListenerMarker extends android.os.IInterface {
}
