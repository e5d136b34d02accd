package com.google.android.m4b.maps.shapes;

/**
 * The top and bottom edges of the world, y = 2^29 and y = -2^29.
 */
public final class WorldBounds {

  private WorldBounds() {
  }

  /**
   * Whether a tile with this lower-left corner lies above or below the world. A tile above the
   * world starts at the top edge; one below starts under the bottom edge.
   */
  public static boolean isOutside(int x, int y) {
    // x is ignored. y = 2^29 lies outside and y = -2^29 lies inside.
    return y >= (1 << 29) || y < -(1 << 29);
  }
}
