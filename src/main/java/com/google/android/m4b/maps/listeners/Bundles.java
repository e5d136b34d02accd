package com.google.android.m4b.maps.listeners;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Saved-state bundle access for the library's parcelables.
 */
public final class Bundles {
  private Bundles() {
  }

  /** Null for a null bundle; the library's class loader reads the value. */
  public static Parcelable getParcelable(Bundle bundle, String key) {
    if (bundle == null) {
      return null;
    }
    // Set before reading so that this library's parcelables unparcel with the loader that defined
    // their classes.
    bundle.setClassLoader(Bundles.class.getClassLoader());
    return bundle.getParcelable(key);
  }

  /**
   * Unlike getParcelable, this has no null guard, so a null bundle throws here.
   */
  public static void putParcelable(Bundle bundle, String key, Parcelable value) {
    bundle.putParcelable(key, value);
  }
}
