/*
 * Reads a length-prefixed byte block from a DataInput and compares blocks by their bytes, so
 * payloads with equal contents are equal and hash alike. One shared zero-length instance stands
 * for a missing payload.
 */
package com.google.android.m4b.maps.shapes;

import java.io.DataInput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Opaque bytes, stored as {@code VarInt(length), bytes}.
 */
public final class Payload {
  private static final Payload EMPTY = new Payload(new byte[0]);

  private final byte[] bytes;

  private Payload(byte[] bytes) {
    this.bytes = bytes;
  }

  public static Payload empty() {
    return EMPTY;
  }

  public static Payload read(DataInput in) throws IOException {
    // A negative length from VarInt.read makes this allocation throw, and readFully throws
    // EOFException when fewer bytes remain.
    byte[] bytes = new byte[VarInt.read(in)];
    in.readFully(bytes);
    return new Payload(bytes);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Payload && Arrays.equals(bytes, ((Payload) o).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }
}
