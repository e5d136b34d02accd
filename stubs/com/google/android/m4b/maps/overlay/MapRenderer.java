package com.google.android.m4b.maps.overlay;

/**
 * Stand-in for the map renderer's style table: the background color of each map style as three
 * 16-bit channels (light grey by day, dark blue-grey at night), and its debug switch.
 */
public final class MapRenderer {
  public static boolean debugEnabled;

  private MapRenderer() {
  }

  public static int[] getBackgroundColor(TileOptions style) {
    if (style == TileOptions.NIGHT) {
      return new int[] {0x2000, 0x2800, 0x3000};
    }
    return new int[] {0xF000, 0xEF00, 0xE900};
  }
}
