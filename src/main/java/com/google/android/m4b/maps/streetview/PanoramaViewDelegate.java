/*
 * Maps fragment or view lifecycle calls onto a StreetViewPanoramaImpl. onCreate builds the
 * panorama from the stored options and components, then restores any saved state; the later
 * callbacks forward to that panorama. onDestroyView, onResume, onPause, onSaveInstanceState and
 * getViewWrapper use the panorama without a null check, so onCreate must run before any of them.
 */
package com.google.android.m4b.maps.streetview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.m4b.maps.StreetViewPanoramaOptions;
import com.google.android.m4b.maps.common.ActivityUtil;
import com.google.android.m4b.maps.common.Logger;
import com.google.android.m4b.maps.listeners.StreetViewPanorama;
import com.google.android.m4b.maps.listeners.IStreetViewPanoramaFragmentDelegate;
import com.google.android.m4b.maps.listeners.StreetViewReadyCallback;
import com.google.android.m4b.maps.platform.Devices;
import com.google.android.m4b.maps.wrapper.ILocationCallback;
import com.google.android.m4b.maps.wrapper.ObjectWrapper;

public final class PanoramaViewDelegate extends IStreetViewPanoramaFragmentDelegate.Stub {
    private StreetViewPanoramaImpl panorama;
    private final Context context;
    private final StreetViewPanoramaOptions options;
    private final PanoramaComponents factory;

    public PanoramaViewDelegate(Context applicationContext, StreetViewPanoramaOptions streetViewPanoramaOptions, PanoramaComponents components) {
        context = applicationContext;
        // Null options become a default StreetViewPanoramaOptions, so the create path never sees
        // null options.
        options = streetViewPanoramaOptions == null ? new StreetViewPanoramaOptions() : streetViewPanoramaOptions;
        factory = components;
    }

    @Override // com.google.android.m4b.maps.listeners.IStreetViewPanoramaFragmentDelegate
    @Deprecated
    public final StreetViewPanorama getStreetViewPanorama() {
        // On restricted devices the synchronous getter always returns null. Callers must take the
        // panorama through the ready callback instead.
        if (Devices.isRestrictedDevice(context)) {
            Logger.warn("This device does not support the use of StreetViewPanoramaView.getStreetViewPanorama(). Please use StreetViewPanoramaView.getStreetViewPanoramaAsync() instead.");
            return null;
        }
        return panorama;
    }

    @Override // com.google.android.m4b.maps.listeners.IStreetViewPanoramaFragmentDelegate
    public final void onCreate(Bundle savedInstanceState) {
        boolean safeToBlock = false;
        // safeToBlock can only become true when the context is an Activity; any other context
        // leaves it false.
        if (context instanceof Activity) {
            safeToBlock = ActivityUtil.isSafeToBlock((Activity) context);
        }
        // The panorama is created here, so getStreetViewPanorama returns null and
        // setPanoramaReadyCallback does nothing until onCreate has run.
        panorama = StreetViewPanoramaImpl.create(options, safeToBlock, factory);
        // Restoring after creation lets a saved camera and panorama id override the ones from the
        // options; a null bundle falls back to the option camera.
        panorama.restoreState(savedInstanceState);
    }

    @Override // com.google.android.m4b.maps.listeners.IStreetViewPanoramaFragmentDelegate
    public final void onDestroyView() {
        // Tears down the panorama's controller and flushes its event logger at view destruction.
        panorama.onDestroy();
    }

    @Override // com.google.android.m4b.maps.listeners.IStreetViewPanoramaFragmentDelegate
    public final void onResume() {
        panorama.onResume();
    }

    @Override // com.google.android.m4b.maps.listeners.IStreetViewPanoramaFragmentDelegate
    public final void onPause() {
        panorama.onPause();
    }

    @Override // com.google.android.m4b.maps.listeners.IStreetViewPanoramaFragmentDelegate
    public final void onSaveInstanceState(Bundle outState) {
        panorama.saveState(outState);
    }

    @Override // com.google.android.m4b.maps.listeners.IStreetViewPanoramaFragmentDelegate
    public final void onLowMemory() {
    }

    @Override // com.google.android.m4b.maps.listeners.IStreetViewPanoramaFragmentDelegate
    public final ILocationCallback getViewWrapper() {
        // Hands out the panorama's FrameLayout, which holds both the controller view and the
        // controls.
        return ObjectWrapper.wrap(panorama.getView());
    }

    @Override // com.google.android.m4b.maps.listeners.IStreetViewPanoramaFragmentDelegate
    public final void setPanoramaReadyCallback(StreetViewReadyCallback listener) {
        // A callback set before onCreate is dropped, not queued.
        if (panorama != null) {
            panorama.setOnPanoramaReadyCallback(listener);
        }
    }
}
