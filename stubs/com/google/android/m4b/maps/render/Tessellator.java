package com.google.android.m4b.maps.render;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.buffer.IndexBuffer;
import com.google.android.m4b.maps.buffer.LabelBuffer;
import com.google.android.m4b.maps.buffer.PointBuffer;
import com.google.android.m4b.maps.shapes.Polyline;

/**
 * Stand-in for the renderer's line tessellation engine. It writes no geometry: for a line of n
 * points it counts the 4 (n - 1) strip vertices and texture points, and the 3 (3 (n - 1) - 1)
 * indices of the joined strip, into the buffers given.
 */
public final class Tessellator {
  private static final Tessellator INSTANCE = new Tessellator();

  private Tessellator() {
  }

  public static Tessellator getInstance() {
    return INSTANCE;
  }

  public void tessellate(Polyline line, float miter, c origin, int zoom, float spacing,
      LabelBuffer vertices, IndexBuffer indices, PointBuffer points, Object unused) {
    int segments = line.size() - 1;
    if (segments <= 0) {
      return;
    }
    vertices.addVertices(segments * 4);
    points.addPoints(segments * 4);
    for (int i = 0; i < segments * 2 + segments - 1; i++) {
      indices.addTriangle((short) 0, (short) 0, (short) 0);
    }
  }
}
