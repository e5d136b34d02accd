/*
 * Base for tile selectors that share one TileSpec and look up the current StyleInfo for a point of
 * view through getTileSet. projectTile, getAllTiles and getScale all read that StyleInfo, passing
 * the RenderParams given at construction as the lookup argument, while subclasses supply getTiles
 * and getVersion.
 */
package com.google.android.m4b.maps.tiles;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.common.Preconditions;
import com.google.android.m4b.maps.overlay.StyleInfo;
import com.google.android.m4b.maps.overlay.StyleInfoProvider;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TileSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic functionality for extension of {@link TileSelector}s.
 * 
 */
public abstract class AbstractTileSelector implements TileSelector {

  protected final TileSpec tileSpec;
  private final MapConfig scaleSource;
  private final StyleInfoProvider override;
  private RenderParams tileSet;

  /**
   * Construct a tile selector using the given tile spec.
   * @param tileSpec the {@link TileSpec} for this selector.
   */
  public AbstractTileSelector(RenderParams tileSet, TileSpec tileSpec,
      MapConfig scaleSource) {
    // Passes scaleSource through Preconditions.checkNotNull before delegating, and hands the
    // private constructor null for the override provider.
    this(tileSet, tileSpec,
        Preconditions.checkNotNull(scaleSource), null);
  }

  private AbstractTileSelector(RenderParams tileSet, TileSpec tileSpec,
      MapConfig scaleSource, StyleInfoProvider override) {
    this.tileSet = tileSet;
    this.tileSpec = tileSpec;
    this.scaleSource = scaleSource;
    this.override = null;
  }

  @Override
  public final Projection projectTile(Projection tile, c state) {
    StyleInfo tileSet = getTileSet(state);
    // projectZoom maps the tile's zoom to another zoom; a negative result means there is no such
    // zoom, so null is returned instead of a tile.
    int zoom = tileSet.projectZoom(tile.getZoom());
    return zoom < 0 ? null : tile.atZoom(zoom);
  }

  @Override
  public final List<Projection> getAllTiles(int layerMask, c state) {
    List<Projection> tiles = new ArrayList<>();
    StyleInfo tileSet = getTileSet(state);
    // Only zooms 0 to 2 are listed, each as a full 2^zoom by 2^zoom grid: if the style has all
    // three, that gives 1 + 4 + 16 = 21 tiles.
    for (int zoom = 0; zoom <= 2; zoom++) {
      if (!tileSet.hasZoom(zoom)) {
        continue;
      }
      int count = 1 << zoom;
      for (int col = 0; col < count; col++) {
        for (int row = 0; row < count; row++) {
          tiles.add(new Projection(zoom, col, row, tileSpec.getParams()));
        }
      }
    }
    return tiles;
  }

  // Use the override, if any, or else the scale source to return the current tile set
  protected final StyleInfo getTileSet(
      c state) {
    StyleInfo result;
    if (override != null) {
      result = override.getStyleInfo(state, tileSet);
    } else {
      result = scaleSource.getStyleInfoProvider().getStyleInfo(state, tileSet);
    }
    return result;
  }

  @Override
  public float getScale(c state) {
    return getTileSet(state).getScale();
  }

}
