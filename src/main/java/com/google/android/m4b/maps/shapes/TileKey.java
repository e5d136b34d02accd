package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.c;

/**
 * An axis-aligned box in world coordinates, from a min corner to a max corner, both included.
 */
public final class TileKey {
  private final c min;
  private final c max;

  public TileKey(c min, c max) {
    this.min = min;
    this.max = max;
  }

  /**
   * Returns the box around the points, which polygons use to reject points before their exact
   * test.
   */
  public static TileKey triangulate(c[] points) {
    // With no points the box is inverted, with min at MAX_VALUE and max at MIN_VALUE, so contains
    // is false for every point.
    int minX = Integer.MAX_VALUE;
    int minY = Integer.MAX_VALUE;
    int maxX = Integer.MIN_VALUE;
    int maxY = Integer.MIN_VALUE;
    for (c p : points) {
      minX = Math.min(minX, p.a());
      minY = Math.min(minY, p.b());
      maxX = Math.max(maxX, p.a());
      maxY = Math.max(maxY, p.b());
    }
    return new TileKey(new c(minX, minY), new c(maxX, maxY));
  }

  /**
   * The box reaching the given distance from the point on each side.
   */
  public static TileKey around(c point, int distance) {
    return new TileKey(new c(point.a() - distance, point.b() - distance),
        new c(point.a() + distance, point.b() + distance));
  }

  public c getMin() {
    return min;
  }

  public c getMax() {
    return max;
  }

  public boolean contains(c point) {
    return point.a() >= min.a() && point.a() <= max.a()
        && point.b() >= min.b() && point.b() <= max.b();
  }

  public int getWidth() {
    // This is max minus min, not plus one, so a box of a single point has width 0.
    return max.a() - min.a();
  }

  public int getHeight() {
    return max.b() - min.b();
  }

  public c getCenter() {
    // Each coordinate is halved before adding, so the sum cannot overflow int; truncation can drop
    // one, e.g. 3 and 5 give 1 + 2 = 3.
    return new c(min.a() / 2 + max.a() / 2, min.b() / 2 + max.b() / 2);
  }

  /**
   * Whether the boxes share a point.
   */
  public boolean intersects(TileKey other) {
    // Touching edges count as intersecting, since both bounds are inclusive.
    return min.a() <= other.max.a() && other.min.a() <= max.a()
        && min.b() <= other.max.b() && other.min.b() <= max.b();
  }

  /**
   * Whether the other box lies wholly in this one.
   */
  public boolean containsTile(TileKey other) {
    // For axis-aligned boxes, testing the two corners is enough.
    return contains(other.min) && contains(other.max);
  }
}
