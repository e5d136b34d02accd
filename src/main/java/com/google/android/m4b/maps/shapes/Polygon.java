/*
 * Wraps a vertex array as a ring, with a lazily built triangulation that lets contains reject
 * points cheaply before running the even-odd edge test. Equality and hashing use the vertex
 * contents in order.
 */
package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.c;
import java.util.Arrays;

/**
 * Class representing a polygon.
 */
public final class Polygon extends LabelExtent {
  private c[] points;

  public Polygon(c[] points) {
    this.points = points;
  }

  @Override
  public int size() {
    return points.length;
  }

  @Override
  public c getPoint(int index) {
    return points[index];
  }

  private volatile TileKey triangulation;

  @Override
  public TileKey getTriangulation() {
    // Built on first use and cached in a volatile field; later calls reuse the same instance.
    if (triangulation == null) {
      triangulation = TileKey.triangulate(points);
    }
    return triangulation;
  }

  @Override
  public boolean contains(c point) {
    TileKey triangulation = getTriangulation();
    // Points rejected by the triangulation skip the edge loop entirely.
    if (!triangulation.contains(point)) {
      return false;
    }

    // Even-odd rule: count the edges crossed by a ray from the point.
    int size = points.length;
    // Begins with the last vertex so that the edge closing the ring, from last back to first, is
    // tested too.
    c a = points[size - 1];
    int crossings = 0;
    for (int i = 0; i < size; i++) {
      c b = points[i];
      if (c.b(a, b, point)) {
        crossings++;
      }
      a = b;
    }
    // An odd count means inside: 3 crossings give true and 2 give false.
    return (crossings & 1) == 1;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(points);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o instanceof Polygon) {
      Polygon that = (Polygon) o;
      return Arrays.equals(points, that.points);
    } else {
      return false;
    }
  }
}
