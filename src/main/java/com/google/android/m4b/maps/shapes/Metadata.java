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

  /**
   * Shared by every missing entry. Index -1 and no bits, so isActive is false and both counts are
   * 0.
   */
  private static final Metadata EMPTY = new Metadata(-1, 0);

  private final int index;
  private final int bits;
  private final Stroke[] strokes;
  private final int[] colors;

  private Metadata(int index, int bits) {
    // Values read from the tile carry no strokes or colors.
    this(index, bits, new Stroke[0], new int[0]);
  }

  /**
   * A style with the given strokes and colors, as the line and shape layers draw with.
   */
  public Metadata(Stroke[] strokes, int[] colors) {
    // Index -1 and no bits, so such a style is never active. The arrays are kept as given, not
    // copied.
    this(-1, 0, strokes, colors);
  }

  private Metadata(int index, int bits, Stroke[] strokes, int[] colors) {
    this.index = index;
    this.bits = bits;
    this.strokes = strokes;
    this.colors = colors;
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
    // Reads exactly one VarInt; flags is not consulted.
    return new Metadata(index, VarInt.read(in));
  }

  public boolean isActive() {
    // Only the lowest bit is tested.
    return (bits & ACTIVE) != 0;
  }

  /**
   * The strokes a line is drawn with, from the bottom one up.
   */
  public int getStrokeCount() {
    return strokes.length;
  }

  public Stroke getStroke(int i) {
    // An index outside 0 to getStrokeCount() - 1 throws ArrayIndexOutOfBoundsException.
    return strokes[i];
  }

  /**
   * The colors a shape is drawn with: its walls', then its top's.
   */
  public int getColorCount() {
    return colors.length;
  }

  public int getColor(int i) {
    return colors[i];
  }

  /**
   * Returns the style of the label text; none is read from the tiles, so null.
   */
  public TextStyle getTextStyle() {
    return null;
  }

  /**
   * One stroke of a line style: its width in pixels, its depth order and its color.
   */
  public static final class Stroke {
    private final float width;
    private final int depth;
    private final int color;

    public Stroke(float width, int depth, int color) {
      this.width = width;
      this.depth = depth;
      this.color = color;
    }

    public float getWidth() {
      return width;
    }

    public int getDepth() {
      return depth;
    }

    public int getColor() {
      return color;
    }
  }
}
