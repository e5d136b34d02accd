package com.google.android.m4b.maps.buffer;

/**
 * Stand-in for the index array that draws a shape's outline or fan; as {@link IndexBuffer}.
 */
public final class OutlineBuffer extends IndexBuffer {

  public OutlineBuffer(int capacity) {
    super(capacity);
  }

  public void addIndex(int index) {
    add(index);
  }
}
