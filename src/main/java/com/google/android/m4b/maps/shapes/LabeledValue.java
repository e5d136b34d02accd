package com.google.android.m4b.maps.shapes;

import java.io.DataInput;

/**
 * A single metadata value with an associated label.
 */
public final class LabeledValue {

  private final Metadata value;
  private final String label;

  public LabeledValue(Metadata value, String label) {
    this.value = value;
    this.label = label;
  }

  /**
   * Reads a labeled value from {@code input}. The exact format depends on the
   * {@link TileHeader} format flags field, as follows:
   * <p>
   * <ul>
   * <li>if the format flags field is 11, the data is read from
   *   the {@link NameTable}. The format is {@code
   *   VarInt(nameEntryIndex)}. A missing entry gives an empty value and an
   *   empty label.</li>
   * <li>Otherwise, the data is read from the Metadata array and
   *   a local (per-tile) string table. The format is {@code
   *   VarInt(metadataIndex), VarInt(labelIndex)}.</li>
   * </ul>
   */
  public static LabeledValue read(DataInput input, TileHeader header) {
    final Metadata value;
    final String label;
    // Flags 11 means a single name-table index per value. Any other flags value means two indices,
    // for the metadata and the label.
    if (header.getFlags() == 11) {
      // Layout: name table index.
      NameEntry entry = header.getEntry(VarInt.read(input));
      if (entry != null) {
        value = entry.getValue();
        label = entry.getName();
      } else {
        // A missing entry gives an empty value and "", never null.
        value = Metadata.empty();
        label = "";
      }
    } else {
      // Layout: metadata index, label string index.
      value = header.getProperty(VarInt.read(input));
      label = header.getString(VarInt.read(input));
    }
    return new LabeledValue(value, label);
  }

  /**
   * Returns the value.
   */
  public final Metadata getValue() {
    return value;
  }

  /**
   * Returns the label.  May be null.
   */
  public final String getLabel() {
    // Null only with the two-index layout, when the label index is out of range or the tile has no
    // string table.
    return label;
  }
}
