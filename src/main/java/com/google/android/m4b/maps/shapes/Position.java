package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.d;

/**
 * Where a label is anchored on the map.
 */
public final class Position {
  private final d point;

  /**
   * The point is kept as given, not copied.
   */
  public Position(d point) {
    this.point = point;
  }

  public d getPoint() {
    return point;
  }
}
