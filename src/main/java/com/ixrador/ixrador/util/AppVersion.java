/*
 * Reads this app's version code, version name and display label from PackageManager through the
 * context that AppContext supplies. On lookup failure each method prints the stack trace and
 * returns a default instead of throwing.
 */
package com.ixrador.ixrador.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppVersion {
    public static int getVersionCode() {
        // Returned as 0 if the package lookup fails.
        int v = 0;
        Context context = AppContext.getContext();
        try {
            v = context.getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    public static String getVersionName() {
        // Returned as an empty string if the package lookup fails.
        String v = "";
        Context context = AppContext.getContext();
        try {
            v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    public static String getAppLabel() {
        Context context = AppContext.getContext();
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Here a failed lookup yields null, so callers of getAppLabel must handle a null
            // label.
            return null;
        }
        // loadLabel returns a CharSequence, and the cast assumes that it is a String.
        String applicationName = (String) applicationInfo.loadLabel(packageManager);

        return applicationName;
    }
}
