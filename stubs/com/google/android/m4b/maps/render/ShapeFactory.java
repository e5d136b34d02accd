package com.google.android.m4b.maps.render;

import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.buffer.OutlineBuffer;
import com.google.android.m4b.maps.buffer.VertexBuffer;

/**
 * Stand-in for the renderer's builder of circle geometry: it writes the points of a circle of the
 * given centre and radius (scaled by 65536, the fixed-point unit) and the indices that walk them.
 */
public final class ShapeFactory {

  private ShapeFactory() {
  }

  /** A ring: the points of the circle, drawn as a line loop. */
  public static void buildRing(float x, float y, float radius, int segments,
      GeometryBuilder builder, VertexBuffer vertices, OutlineBuffer outline) {
    addCircle(x, y, radius, segments, vertices, outline, 0);
  }

  /** A disc: the centre, then the points of the circle closed on the first one, as a fan. */
  public static void buildDisc(float x, float y, float radius, int segments,
      GeometryBuilder builder, VertexBuffer vertices, OutlineBuffer outline) {
    vertices.addVertex(new d((int) (x * 65536), (int) (y * 65536), 0), 0);
    outline.addIndex(0);
    addCircle(x, y, radius, segments, vertices, outline, 1);
    outline.addIndex(1);
  }

  private static void addCircle(float x, float y, float radius, int segments,
      VertexBuffer vertices, OutlineBuffer outline, int first) {
    for (int i = 0; i < segments; i++) {
      double angle = 2 * Math.PI * i / segments;
      vertices.addVertex(new d((int) ((x + radius * Math.cos(angle)) * 65536),
          (int) ((y + radius * Math.sin(angle)) * 65536), 0), 0);
      outline.addIndex(first + i);
    }
  }
}
