package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.labels.LabelStyle;

/**
 * The label style a tile is drawn with, carried by the tile as its STYLE param.
 */
public final class TileStyle implements TileParam {

  private final int id;

  private TileStyle(int id) {
    this.id = id;
  }

  public static TileStyle fromId(int id) {
    return new TileStyle(id);
  }

  public int getId() {
    return id;
  }

  @Override
  public Type getType() {
    return Type.STYLE;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TileStyle && id == ((TileStyle) o).id;
  }

  @Override
  public int hashCode() {
    return id;
  }

  public static final class Builder {
    private int id;

    public Builder setStyle(LabelStyle style) {
      this.id = style.getId();
      return this;
    }

    public TileStyle build() {
      return new TileStyle(id);
    }
  }
}
