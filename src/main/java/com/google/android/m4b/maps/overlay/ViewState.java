/*
 * Carries the mode, level and optional tile that overlays read while drawing; the overlays shown
 * draw only at level 0.
 */
package com.google.android.m4b.maps.overlay;

/**
 * State to pass to overlays so they know how to draw.
 */
public class ViewState {
  private TileOptions mode;
  private int level;
  private MapTile tile;

  public TileOptions getMode() {
    return mode;
  }

  public int getLevel() {
    return level;
  }

  public MapTile getTile() {
    return tile;
  }

  public ViewState(TileOptions mode, int level) {
    this.mode = mode;
    this.level = level;
  }
  public ViewState(ViewState other) {
    this(other.getMode(), other.getLevel());
    // The copy shares the other state's tile reference rather than duplicating the tile.
    setTile(other.getTile());
  }
  public void setLevel(int level) {
    this.level = level;
  }
  public void setTile(MapTile tile) {
    this.tile = tile;
  }

}
