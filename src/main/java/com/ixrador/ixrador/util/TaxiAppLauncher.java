/*
 * Launches the installed KM Taxi app or, when no launch intent exists, opens its store page with a
 * market: URI. An analytics event records which path was taken.
 */
package com.ixrador.ixrador.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class TaxiAppLauncher {
    public static void openKmTaxi(Activity activity) {
        String KMTAXI_PACKAGE = "jp.co.km_group.kmtaxi";

        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(KMTAXI_PACKAGE);
        // A null intent means the package is not installed or has no launchable activity.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + KMTAXI_PACKAGE));
            // The event is logged before startActivity runs, so it is recorded even if the store
            // link cannot be opened.
            Analytics.trackEvent("open_store_for_kmtaxi");
        } else {
            Analytics.trackEvent("open_kmtaxi");
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can open the store link
        }
    }
}
