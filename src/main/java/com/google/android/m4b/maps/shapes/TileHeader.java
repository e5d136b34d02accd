package com.google.android.m4b.maps.shapes;

/**
 * Header for a tile. Contains various data that is shared among all (or many)
 * geometries in the tile.
 */
public final class TileHeader {

  /**
   * 11 selects name-table labels in LabeledValue.read.
   */
  private final int flags;
  private final Projection coord;
  private final ValueList properties;
  /**
   * May be null, which getString treats as an empty table.
   */
  private final String[] strings;
  private final NameTable entries;

  public TileHeader(int flags, Projection coord, ValueList properties,
      String[] strings, NameTable entries) {
    this.flags = flags;
    this.coord = coord;
    this.properties = properties;
    this.strings = strings;
    this.entries = entries;
  }

  /**
   * Returns the format flags field for the tile. A value of 11 means labels
   * are read from the name table.
   */
  public final int getFlags() {
    return flags;
  }

  /**
   * Returns the tile coordinate for the tile.
   */
  public final Projection getCoord() {
    return coord;
  }

  /**
   * Returns the property at the specified index in the properties table.
   */
  public final Metadata getProperty(int index) {
      // An out-of-range index gives empty Metadata, not an exception.
      return properties.get(index);
  }

    /**
     * Returns the name table entry at the specified index, or null if the
     * index is past the end of the table.
     */
  public final NameEntry getEntry(int index) {
    // Null past the end, so callers must check.
    return entries.get(index);
  }

  /**
   * Returns the file-local string at the specified index. If the index is
   * invalid, null is returned.
   */
  public final String getString(int index) {
    // A null table or any bad index, negative included, returns null.
    if (strings == null || index < 0 || index >= strings.length) {
      return null;
    }
    return strings[index];
  }
}
