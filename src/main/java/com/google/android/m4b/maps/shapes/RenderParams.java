package com.google.android.m4b.maps.shapes;

/**
 * The render settings a tile is drawn with, carried by the tile as its RENDER param.
 */
public final class RenderParams implements TileParam {

  /**
   * The tile kinds drawn scaled up on dense displays.
   */
  public static final RenderParams SCALED_PRIMARY = new RenderParams();
  public static final RenderParams SCALED_SECONDARY = new RenderParams();
  public static final RenderParams SCALED_TERTIARY = new RenderParams();

  @Override
  public Type getType() {
    return Type.RENDER;
  }
}
