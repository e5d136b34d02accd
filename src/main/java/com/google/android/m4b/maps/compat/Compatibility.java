package com.google.android.m4b.maps.compat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * What the device can do for the library.
 */
public final class Compatibility {
  private Compatibility() {
  }

  /** Linking out to a panorama is off when no app opens a geo: link. */
  public static boolean isLinkingDisabled(Context context) {
    // The coordinates are only a probe; any activity that handles the scheme will do.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
    return context.getPackageManager().resolveActivity(intent, 0) == null;
  }
}
