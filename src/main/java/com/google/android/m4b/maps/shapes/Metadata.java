package com.google.android.m4b.maps.shapes;

import java.io.DataInput;

/**
 * One entry of a tile's value table: its position in the table and its style bits.
 */
public final class Metadata {

  /**
   * Bit of the style bits that marks the value as active.
   */
  private static final int ACTIVE = 1;

  private static final Metadata EMPTY = new Metadata(-1, 0);

  private final int index;
  private final int bits;

  private Metadata(int index, int bits) {
    this.index = index;
    this.bits = bits;
  }

  /**
   * Shared value with no bits, given for missing entries.
   */
  public static Metadata empty() {
    return EMPTY;
  }

  /**
   * Reads {@code VarInt(bits)}. The flags are the tile's format flags; no format reads more.
   */
  public static Metadata read(int index, DataInput in, int flags) {
    return new Metadata(index, VarInt.read(in));
  }

  public boolean isActive() {
    return (bits & ACTIVE) != 0;
  }
}
