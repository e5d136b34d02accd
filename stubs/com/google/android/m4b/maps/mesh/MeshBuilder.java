package com.google.android.m4b.maps.mesh;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.buffer.IndexBuffer;
import com.google.android.m4b.maps.buffer.VertexBuffer;
import com.google.android.m4b.maps.shapes.Polyline;

import java.util.List;

/**
 * Stand-in for the polygon triangulation engine. It does not triangulate: it counts what a
 * triangulation of the outer ring and its holes has (n vertices, n + 2h - 2 triangles for n
 * vertices and h holes), rejects rings of fewer than 3 points, and writes placeholder vertices and
 * indices of those counts.
 */
public final class MeshBuilder {

  /**
   * How the rings are checked before they are triangulated.
   */
  public enum Mode {
    AREA_VERIFICATION,
    AREA_VERIFICATION_WITH_REASON
  }

  private MeshBuilder() {
  }

  public static Mesh build(List<Polyline> rings, Mode mode)
      throws Triangulation.InvalidGeometryException {
    if (rings.isEmpty()) {
      return Mesh.empty();
    }
    int vertices = 0;
    for (Polyline ring : rings) {
      if (ring.size() < 3) {
        throw new Triangulation.InvalidGeometryException("ring of " + ring.size() + " points");
      }
      vertices += ring.size();
    }
    return new Mesh(vertices, vertices + 2 * (rings.size() - 1) - 2);
  }

  public static void writeIndices(Mesh mesh, IndexBuffer indices, int firstVertex) {
    for (int i = 0; i < mesh.getTriangleCount(); i++) {
      short index = (short) firstVertex;
      indices.addTriangle(index, index, index);
    }
  }

  public static void writeVertices(Mesh mesh, VertexBuffer vertices, c origin, int scale) {
    d point = new d(origin, 0);
    for (int i = 0; i < mesh.getVertexCount(); i++) {
      vertices.addVertex(point, scale);
    }
  }
}
