package com.google.android.m4b.maps.al;

/**
 * Colours for the renderer, which blends with (ONE, ONE_MINUS_SRC_ALPHA) and so takes its colours
 * with the alpha already multiplied into the red, green and blue.
 */
final class b {

  private b() {}

  /** An ARGB colour as an ARGB colour with premultiplied alpha. */
  static int a(int color) {
    // The unsigned shift keeps alpha in 0..255 even when the top bit is set.
    int alpha = color >>> 24;
    // For example, 0x80FF0000 has alpha 128, and red 255*128/255 = 128, giving 0x80800000. The
    // division truncates.
    int red = ((color >> 16) & 0xff) * alpha / 255;
    int green = ((color >> 8) & 0xff) * alpha / 255;
    int blue = (color & 0xff) * alpha / 255;
    return (alpha << 24) | (red << 16) | (green << 8) | blue;
  }
}
