/*
 * Opens this app's Play Store listing. It builds a VIEW intent for the web listing URL of the
 * app's own package. When the Play Store app is installed, the intent is targeted at it so the
 * link opens there rather than in a browser.
 */
package com.ixrador.ixrador.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import java.util.List;

public final class PlayStoreLauncher {

    public static void openPlayStore(Activity activity) {
        activity.startActivity(buildPlayStoreIntent());
    }

    private static Intent buildPlayStoreIntent() {
        String packageName = AppContext.getContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, buildPlayStoreUri(packageName));

        if (isAppInstalled("com.android.vending")) {
            intent.setPackage("com.android.vending");
        }

        return intent;
    }

    private static Uri buildPlayStoreUri(String packageName) {
        return Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
    }

    /**
     * Scans every installed application and compares package names; returns false when none match.
     */
    private static boolean isAppInstalled(String packageName) {
        List<ApplicationInfo> apps = AppContext.getContext()
                .getPackageManager()
                .getInstalledApplications(0);

        for (ApplicationInfo app : apps) {
            if (app.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
