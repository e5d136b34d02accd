package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.labels.LabelStyle;

/**
 * The label style a tile is drawn with, such as the indoor level it shows, carried by the tile as
 * its INDOOR param.
 */
public final class TileStyle implements TileParam {

  private final LabelSource.Key id;

  private TileStyle(LabelSource.Key id) {
    this.id = id;
  }

  /**
   * Styles made from equal ids are equal and hash alike, so tiles with the same id share one
   * INDOOR param.
   */
  public static TileStyle fromId(LabelSource.Key id) {
    return new TileStyle(id);
  }

  public LabelSource.Key getId() {
    return id;
  }

  @Override
  public Type getType() {
    // Every TileStyle is the INDOOR param, whatever its id.
    return Type.INDOOR;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TileStyle && id.equals(((TileStyle) o).id);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }

  public static final class Builder {
    private LabelSource.Key id;

    public Builder setStyle(LabelStyle style) {
      this.id = style.getId();
      return this;
    }

    /**
     * Without a setStyle call, the style is built with a null id.
     */
    public TileStyle build() {
      return new TileStyle(id);
    }
  }
}
