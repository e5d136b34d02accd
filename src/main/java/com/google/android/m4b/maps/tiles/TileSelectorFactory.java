/*
 * Creates a tile selector for a layer from its render params, error settings, tile spec and map
 * config.
 */
package com.google.android.m4b.maps.tiles;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TileSpec;

/**
 * Factory for creating {@link TileSelector}s.
 *
 */
public interface TileSelectorFactory {


  public TileSelector createSelector(RenderParams zIndex, int error, boolean error3d, 
      TileSpec tileSpec, MapConfig config);


  /**
   * Implementations in this package can return null here.
   */
  public FlatTileSelector createFlatSelector(RenderParams zIndex, boolean error3d, 
      TileSpec tileSpec, MapConfig config);

}
