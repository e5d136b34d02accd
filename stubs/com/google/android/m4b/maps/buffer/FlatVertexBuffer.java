package com.google.android.m4b.maps.buffer;

/**
 * Stand-in for the GL array of 2D fixed-point vertices; it counts the vertices added.
 */
public final class FlatVertexBuffer extends GlBuffer {

  public FlatVertexBuffer(int capacity) {
    super(capacity);
  }

  public void addVertex(int x, int y) {
    count++;
  }
}
