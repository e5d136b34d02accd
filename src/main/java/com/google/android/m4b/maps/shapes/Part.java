package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.d;
import java.io.DataInput;

/**
 * One part of a feature's geometry: a line of points, stored as a {@link Polyline}.
 */
public final class Part {
  private final Polyline line;

  private Part(Polyline line) {
    this.line = line;
  }

  public static Part read(DataInput in, Projection projection) {
    return new Part(Polyline.read(in, projection));
  }

  /**
   * The first point, or null for a part without points.
   */
  public d getCoord() {
    // Returns a new object on each call.
    return line.size() == 0 ? null : new d(line.getPoint(0), 0);
  }

  public int estimateSize() {
    // 16 for this part plus the polyline's own estimate.
    return 16 + line.getEstimatedSize();
  }
}
