package com.google.android.m4b.maps.shapes;

import java.io.DataInput;
import java.util.ArrayList;

/**
 * A list of {@code Metadata} values.
 */
public final class ValueList {

  private final ArrayList<Metadata> items = new ArrayList<Metadata>();

  /**
   * Each item is read with its position and the flags.
   */
  public static ValueList read(DataInput input, int flags) {
    ValueList values = new ValueList();
    int numEntries = VarInt.read(input);
    for (int i = 0; i < numEntries; i++) {
      values.items.add(Metadata.read(i, input, flags));
    }
    return values;
  }

  /**
   * Return the item at {@code index} in the list
   *
   * @return the item at {@code index} in the list, if {@code index} is within
   *         bounds. If not, an empty {@code Metadata} is returned.
   */
  public final Metadata get(int index) {
    // Any out-of-range index, negative ones included, yields empty Metadata instead of throwing,
    // so indices taken from tile data need no bounds check.
    if (index >= items.size() || index < 0) {
      return Metadata.empty();
    }
    return items.get(index);
  }

}
