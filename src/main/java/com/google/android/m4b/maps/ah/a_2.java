package com.google.android.m4b.maps.ah;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public final class a_2 {

  private a_2() {}

  /** A copy of the bitmap that the caller owns; null stays null. */
  public static Bitmap a(Bitmap bitmap) {
    // The copy is immutable and keeps the source's config.
    return bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
  }
}
