package com.google.android.m4b.maps.mesh;

/**
 * Stand-in for a triangulated mesh made by the triangulation engine: it keeps only its counts.
 */
public final class Mesh {
  private static final Mesh EMPTY = new Mesh(0, 0);

  private final int vertexCount;
  private final int triangleCount;

  Mesh(int vertexCount, int triangleCount) {
    this.vertexCount = vertexCount;
    this.triangleCount = triangleCount;
  }

  public static Mesh empty() {
    return EMPTY;
  }

  public int getVertexCount() {
    return vertexCount;
  }

  public int getTriangleCount() {
    return triangleCount;
  }
}
