package com.google.android.m4b.maps.shapes;

import java.io.DataInput;
import java.io.IOException;

/**
 * The rings of a feature's outline with their labels.
 * <pre>
 * Outline ::= VarInt(numEntries), Entry [numEntries]
 * Entry ::= Byte(flags), LabeledValue
 * </pre>
 */
public final class Outline {
  private final Entry[] entries;

  private Outline(Entry[] entries) {
    this.entries = entries;
  }

  /**
   * The feature's style is read before its outlines; entries carry their own values, so it is not
   * needed here.
   */
  public static Outline read(DataInput in, TileHeader header, LabeledValue style)
      throws IOException {
    // The entry count comes first; a count of zero gives an outline with no entries and empty
    // text.
    Entry[] entries = new Entry[VarInt.read(in)];
    for (int i = 0; i < entries.length; i++) {
      // Only the HIDDEN bit of the flags byte is kept, and the sign from readByte does not affect
      // that test.
      int flags = in.readByte();
      entries[i] = new Entry((flags & Entry.HIDDEN) != 0, LabeledValue.read(in, header));
    }
    return new Outline(entries);
  }

  public int size() {
    return entries.length;
  }

  public Entry getEntry(int index) {
    return entries[index];
  }

  /**
   * The entries' labels, those that are not empty, joined with spaces.
   */
  public String getText() {
    // E.g. labels "A", null, "" and "B" give "A B"; with no non-empty label the result is "".
    StringBuilder text = new StringBuilder();
    for (Entry entry : entries) {
      String label = entry.value.getLabel();
      if (label != null && label.length() > 0) {
        if (text.length() > 0) {
          text.append(' ');
        }
        text.append(label);
      }
    }
    return text.toString();
  }

  /**
   * One ring's flags and labeled value.
   */
  public static final class Entry {
    static final int HIDDEN = 1;

    private final boolean hidden;
    private final LabeledValue value;

    Entry(boolean hidden, LabeledValue value) {
      this.hidden = hidden;
      this.value = value;
    }

    public boolean isHidden() {
      return hidden;
    }

    public Metadata getMetadata() {
      return value.getValue();
    }
  }
}
