package com.google.android.m4b.maps.shapes;

/**
 * The render settings a tile is drawn with, carried by the tile as its RENDER param.
 */
public final class RenderParams implements TileParam {

  @Override
  public Type getType() {
    return Type.RENDER;
  }
}
