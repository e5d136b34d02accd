package com.google.android.m4b.maps.buffer;

/**
 * Stand-in for the GL array of road-line strip vertices that the tessellator writes.
 */
public final class LabelBuffer extends GlBuffer {

  public LabelBuffer(int capacity) {
    super(capacity);
  }

  public void addVertices(int vertexCount) {
    count += vertexCount;
  }
}
