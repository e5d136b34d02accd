/*
 * Static helpers that send events to the Firebase Analytics instance held by IxradorApplication.
 * Each method builds an optional parameter Bundle and logs it under an event name.
 */
package com.ixrador.ixrador.util;

import android.os.Bundle;

import com.ixrador.ixrador.IxradorApplication;

public final class Analytics {
    /**
     * The category string is the event name itself, sent with no parameters.
     */
    public static void trackEvent(String category) {
        IxradorApplication.getFirebaseAnalytics().logEvent(category, null);
    }

    public static void trackReferrer(String reference) {
        Bundle bundle = new Bundle();
        bundle.putString("referrer", reference);
        IxradorApplication.getFirebaseAnalytics().logEvent("referrer", bundle);
    }

    public static void trackLaunch(String from) {
        // A null source sends the launch event with no parameters.
        Bundle bundle = null;
        if (from != null) {
            bundle = new Bundle();
            bundle.putString("from", from);
        }
        IxradorApplication.getFirebaseAnalytics().logEvent("track_launch", bundle);
    }

    public static void trackLocation(String screenName, double lat, double lon) {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lon", lon);
        // The screen name serves as the event name, with the coordinates as double parameters.
        IxradorApplication.getFirebaseAnalytics().logEvent(screenName, bundle);
    }
}
