package com.google.android.m4b.maps.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks whether the maps API is blocked on this device: it is when the named package that serves
 * it is missing or turned off. The answer goes to the callback.
 */
public final class BlockChecker {
  private final Context context;
  private final String packageName;

  public BlockChecker(Context context, String packageName) {
    this.context = context;
    this.packageName = packageName;
  }

  public void check(Callback callback) {
    boolean blocked;
    try {
      // A package that exists but is turned off counts as blocked, the same as one that is
      // missing.
      blocked = !context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
    } catch (PackageManager.NameNotFoundException e) {
      // getApplicationInfo throws this when no such package is installed.
      blocked = true;
    }
    // The callback runs once, synchronously, on the caller's thread.
    callback.onBlockCheck(blocked);
  }

  public interface Callback {
    void onBlockCheck(boolean blocked);
  }
}
