package com.google.android.m4b.maps.cache2;

/**
 * Hands out work buffers. No caller gives one back, so each take is a fresh array.
 */
public final class ByteArrayPool {

  /**
   * No instances; use the static take.
   */
  private ByteArrayPool() {}

  public static byte[] take(int minLength) {
    // Exactly minLength long and zero-filled; a negative length throws NegativeArraySizeException.
    return new byte[minLength];
  }
}
