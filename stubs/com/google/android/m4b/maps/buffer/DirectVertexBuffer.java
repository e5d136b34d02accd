package com.google.android.m4b.maps.buffer;

/**
 * Stand-in for the vertex array kept in direct (native) memory; as {@link VertexBuffer}.
 */
public final class DirectVertexBuffer extends VertexBuffer {

  public DirectVertexBuffer(int capacity) {
    super(capacity);
  }
}
