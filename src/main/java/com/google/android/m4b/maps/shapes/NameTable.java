package com.google.android.m4b.maps.shapes;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A name table, containing names and associated values.
 */
public final class NameTable {

  /**
   * Entries stay in stream order, so a name entry index read elsewhere is a position in this list.
   */
  private final ArrayList<NameEntry> entries = new ArrayList<NameEntry>();

  /**
   * Reads a name table from {@code input}.
   * <p>
   * The format of a name table is:
   * <pre>
   * NameTable ::= VarInt(numEntries), NameEntry [numEntries]
   * NameEntry ::= UTF(name), VarInt(valueIndex)
   * </pre>
   */
  public static NameTable read(DataInput input, ValueList values) {
    try {
      NameTable table = new NameTable();
      // A count of zero or less leaves the table empty.
      int numEntries = VarInt.read(input);
      for (int i = 0; i < numEntries; i++) {
        // The name is read before its value index because DataInput is sequential. Interning makes
        // equal names share one String. An out-of-range value index yields empty Metadata.
        table.entries.add(new NameEntry(
            input.readUTF().intern(), values.get(VarInt.read(input))));
      }
      return table;
    } catch (IOException e) {
      // The IOException leaves unchanged, though read declares no checked exception.
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns the entry in the table at the given index.
   *
   * @param index index to look up.
   * @return the entry in the table at the given index, or null if the index
   *         >= the number of entries in the table.
   */
  public final NameEntry get(int index) {
    // An index past the end yields null rather than throwing.
    if (index >= entries.size()) {
      return null;
    }
    return entries.get(index);
  }

  /**
   * Rethrows a checked exception without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original exception is thrown. The return type lets
    // callers write "throw sneakyThrow(e)".
    throw (T) thrown;
  }
}
