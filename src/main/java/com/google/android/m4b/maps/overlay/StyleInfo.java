package com.google.android.m4b.maps.overlay;

import java.util.Arrays;

/**
 * The zoom levels a kind of tiles is served at, and the zoom bias its tiles are drawn with.
 */
public final class StyleInfo {

  private final int[] zooms;
  private final float scale;

  /**
   * @param zooms the served zoom levels, in increasing order.
   */
  public StyleInfo(int[] zooms, float scale) {
    this.zooms = zooms;
    this.scale = scale;
  }

  public boolean hasZoom(int zoom) {
    return Arrays.binarySearch(zooms, zoom) >= 0;
  }

  /**
   * The highest served zoom at or below the given one, or -1 when there is none.
   */
  public int projectZoom(int zoom) {
    int i = Arrays.binarySearch(zooms, zoom);
    if (i < 0) {
      // On a miss, binarySearch returns -(insertion point)-1, so -i-2 is the index just below the
      // insertion point. For zooms {10, 14} and zoom 12, i is -2, giving index 0 and zoom 10.
      i = -i - 2;
    }
    return i < 0 ? -1 : zooms[i];
  }

  /**
   * The next served zoom above the given one, or -1 when there is none.
   */
  public int refineZoom(int zoom) {
    int i = Arrays.binarySearch(zooms, zoom);
    // On a miss, -i-1 is the insertion point, which is the first zoom above. On a hit, the next
    // index is taken.
    i = i < 0 ? -i - 1 : i + 1;
    return i < zooms.length ? zooms[i] : -1;
  }

  /**
   * The served zoom to draw a camera zoom with: the highest one at or below it, else the lowest.
   */
  public int toZoom(float zoom) {
    int served = projectZoom((int) Math.floor(zoom));
    // Below the lowest served zoom, the lowest one is drawn. An empty zooms array throws here.
    return served < 0 ? zooms[0] : served;
  }

  public float getScale() {
    return scale;
  }
}
