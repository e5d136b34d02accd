package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.c;

import java.util.Arrays;

/**
 * The four-sided piece of ground a camera sees, from the corners at the screen's near-left,
 * near-right, far-right and far-left.
 */
public final class ViewShape {

  /**
   * Always four corners, in near-left, near-right, far-right, far-left order. The getters and
   * VisibleRegion index into this order.
   */
  final c[] corners;

  public ViewShape(c nearLeft, c nearRight, c farRight, c farLeft) {
    this.corners = new c[] {nearLeft, nearRight, farRight, farLeft};
  }

  /**
   * The far-left corner, which is as far from the centre as any corner.
   */
  public c getCorner() {
    return corners[3];
  }

  /**
   * The mean of the corners.
   */
  public c getCenter() {
    // Summed in longs so that four int coordinates cannot overflow. The division truncates toward
    // zero.
    long x = 0;
    long y = 0;
    for (c corner : corners) {
      x += corner.a();
      y += corner.b();
    }
    return new c((int) (x / 4), (int) (y / 4));
  }

  @Override
  public boolean equals(Object o) {
    // Corners are compared in order, so the same corners starting from another index are not
    // equal.
    return o instanceof ViewShape && Arrays.equals(corners, ((ViewShape) o).corners);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(corners);
  }

  public c getNearLeft() {
    return corners[0];
  }

  public c getNearRight() {
    return corners[1];
  }

  /**
   * The far right corner.
   */
  public c getSecondPoint() {
    return corners[2];
  }
}
