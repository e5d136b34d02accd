package com.google.android.m4b.maps.buffer;

/**
 * Stand-in for the GL array of road-line texture coordinates that the tessellator writes.
 */
public final class PointBuffer extends GlBuffer {

  public PointBuffer(int capacity) {
    super(capacity);
  }

  public void addPoints(int vertexCount) {
    count += vertexCount;
  }
}
