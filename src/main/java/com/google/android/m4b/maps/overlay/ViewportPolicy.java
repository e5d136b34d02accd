package com.google.android.m4b.maps.overlay;

import android.graphics.Bitmap;

/**
 * The source of a bubble's picture: the bitmap it shows, whether it is highlighted, and what a
 * tap or release on it does.
 */
public interface ViewportPolicy {

  /**
   * The bitmap the bubble draws. isHighlighted tells whether it is shown highlighted.
   */
  Bitmap getBitmap();

  boolean isHighlighted();

  /**
   * Called after each frame the bubble was drawn in.
   */
  void endDraw();

  void onTap();

  void onRelease();
}
