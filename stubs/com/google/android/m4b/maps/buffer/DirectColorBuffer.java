package com.google.android.m4b.maps.buffer;

/**
 * Stand-in for the color array kept in direct (native) memory; as {@link ColorBuffer}.
 */
public final class DirectColorBuffer extends ColorBuffer {

  public DirectColorBuffer(int capacity) {
    super(capacity);
  }
}
