/*
 * Encodes and decodes unsigned base-128 ints on Java data streams, rethrowing IOException
 * unchecked so callers need not declare it.
 */
package com.google.android.m4b.maps.shapes;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Variable-length ints: 7 bits a byte, low bits first, the top bit set on every byte but the last.
 */
public final class VarInt {

  private VarInt() {
  }

  public static int read(DataInput in) {
    try {
      int value = 0;
      // At most five bytes are read. For example, bytes 0xAC 0x02 give 0x2C | 2 << 7 = 300.
      for (int shift = 0; shift < 32; shift += 7) {
        int b = in.readByte();
        value |= (b & 0x7F) << shift;
        if ((b & 0x80) == 0) {
          return value;
        }
      }
      throw new IOException("VarInt longer than 5 bytes");
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public static void write(DataOutput out, int value) {
    try {
      while ((value & ~0x7F) != 0) {
        out.writeByte((value & 0x7F) | 0x80);
        // The unsigned shift lets a negative value finish in five bytes; a signed shift would keep
        // the sign bits and loop forever.
        value >>>= 7;
      }
      out.writeByte(value);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Casting to the unchecked type variable lets the checked IOException escape without a throws
   * clause.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
