package com.google.android.m4b.maps.labels;

import java.io.DataInput;
import java.io.IOException;

/**
 * Where a feature's labels come from: a named source, or a source valid over a time range.
 */
public class LabelSource {

  private final String name;

  LabelSource(String name) {
    this.name = name;
  }

  /**
   * Names a label source, such as a building whose labels are styled together or one of its
   * levels.
   */
  public static final class Key extends LabelSource {
    private final String id;
    /** The level's number when the key names a level: 0 at ground, negative below ground. */
    private final int levelNumber;

    public Key(String id) {
      this(id, 0);
    }

    public Key(String id, int levelNumber) {
      super(id);
      this.id = id;
      this.levelNumber = levelNumber;
    }

    public int getLevelNumber() {
      return levelNumber;
    }

    @Override
    public boolean equals(Object o) {
      // Equality and the hash use only the id, so two levels of one source are equal keys.
      return o instanceof Key && id.equals(((Key) o).id);
    }

    @Override
    public int hashCode() {
      return id.hashCode();
    }
  }

  /**
   * Reads {@code UTF(name)}.
   */
  public static LabelSource read(DataInput in) throws IOException {
    // readUTF expects a two-byte length followed by modified UTF-8.
    return new LabelSource(in.readUTF());
  }

  /**
   * Reads {@code Long(start), Long(end)}.
   */
  public static LabelSource readAlt(DataInput in) throws IOException {
    // The order is start, then end: two big-endian 8-byte longs.
    long start = in.readLong();
    return new LabelSourceKind(start, in.readLong());
  }

  /**
   * A label source valid from start to end.
   */
  public static final class LabelSourceKind extends LabelSource {
    private final long start;
    private final long end;

    LabelSourceKind(long start, long end) {
      // A time-ranged source has no name, so it is null.
      super(null);
      this.start = start;
      this.end = end;
    }

    public long getStart() {
      return start;
    }

    public long getEnd() {
      return end;
    }
  }
}
