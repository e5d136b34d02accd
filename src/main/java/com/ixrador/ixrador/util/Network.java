/*
 * Network helpers: a fixed User-Agent string and a connectivity check through ConnectivityManager.
 */
package com.ixrador.ixrador.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public final class Network {
    public static String userAgent() {
        // The app token is fixed, and only the Android release is read from the device.
        return "ixrador/10702 Android/" + Build.VERSION.RELEASE;
    }

    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network counts as offline, and so does a network that is present but not
        // connected.
        return (netInfo != null) && netInfo.isConnected();
    }
}
