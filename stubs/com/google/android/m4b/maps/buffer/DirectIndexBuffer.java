package com.google.android.m4b.maps.buffer;

/**
 * Stand-in for the index array kept in direct (native) memory; as {@link IndexBuffer}.
 */
public final class DirectIndexBuffer extends IndexBuffer {

  public DirectIndexBuffer(int capacity) {
    super(capacity);
  }
}
