package com.google.android.m4b.maps.shapes;

import java.io.DataInput;

/**
 * Key/value attributes of features.
 */
public final class Attributes {

  private Attributes() {
  }

  /**
   * One attribute, stored as {@code VarInt(key), VarInt(value)}.
   */
  public static final class Attribute {
    /**
     * Key 0 and value 0, used where a feature has no layer attribute.
     */
    public static final Attribute NONE = new Attribute(0, 0);

    private final int key;
    private final int value;

    private Attribute(int key, int value) {
      this.key = key;
      this.value = value;
    }

    public static Attribute read(DataInput in) {
      // The key is read before the value, in stream order.
      int key = VarInt.read(in);
      return new Attribute(key, VarInt.read(in));
    }

    /**
     * Every attribute holds two ints, so all have the same size.
     */
    public static int estimateSize() {
      return 24;
    }
  }
}
