package com.google.android.m4b.maps.shapes;

import javax.microedition.khronos.opengles.GL10;

/**
 * The render settings a tile is drawn with, carried by the tile as its RENDER param.
 */
public final class RenderParams implements TileParam {

  /**
   * The kind of the normal map's tiles.
   */
  public static final RenderParams NORMAL = new RenderParams();

  /**
   * The tile kinds drawn scaled up on dense displays.
   */
  public static final RenderParams SCALED_PRIMARY = new RenderParams();
  public static final RenderParams SCALED_SECONDARY = new RenderParams();
  public static final RenderParams SCALED_TERTIARY = new RenderParams();

  /**
   * The indoor building tiles.
   */
  public static final RenderParams INDOOR = new RenderParams();

  /**
   * The other kinds of tiles the map view lays: the base of the other map types on some displays,
   * imagery, terrain, traffic and the custom-styled base.
   */
  public static final RenderParams OTHER_BASE = new RenderParams();
  public static final RenderParams SATELLITE = new RenderParams();
  public static final RenderParams TERRAIN = new RenderParams();
  public static final RenderParams TRAFFIC = new RenderParams();
  public static final RenderParams STYLED_BASE = new RenderParams();

  /**
   * Every constant reports RENDER, so a tile holds at most one of them. With no equals override,
   * two different constants are never equal, and TileParams orders them by hash code.
   */
  @Override
  public Type getType() {
    return Type.RENDER;
  }

  /**
   * Whether the tile's outline is drawn; the tiles read here carry no outline setting.
   */
  public boolean hasOutline() {
    return false;
  }

  /**
   * Sets the GL state of the outline; with no outline there is none to set.
   */
  public void apply(GL10 gl) {
  }
}
