/*
 * Rejects Street View panorama options that are null or carry a negative radius, by throwing from
 * the Preconditions checks.
 */
package com.google.android.m4b.maps.util;

import com.google.android.m4b.maps.StreetViewPanoramaOptions;
import com.google.android.m4b.maps.common.Preconditions;

/**
 * Checks options before they are used.
 */
public final class Validator {
  private Validator() {
  }

  public static void validate(StreetViewPanoramaOptions options) {
    Preconditions.checkNotNull(options);
    Integer radius = options.getRadius();
    // A null radius means none was set and passes, and zero passes too.
    Preconditions.checkArgument(radius == null || radius >= 0, "Radius must not be negative");
  }
}
