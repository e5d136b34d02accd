/*
 * Chooses the selector class from the error3d flag.
 */
package com.google.android.m4b.maps.tiles;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TileSpec;

/**
 * Default implementation of tile selection.
 *
 */
public class DefaultTileSelectorFactory implements TileSelectorFactory {

  @Override
  public TileSelector createSelector(RenderParams zIndex, int error,
                                     boolean error3d, TileSpec tileSpec, MapConfig config) {
    // With error3d, the pixel error tolerance drives a ScreenErrorTileSelector; otherwise the
    // error value is not used and a FlatTileSelector is returned.
    if (error3d) {
      return new ScreenErrorTileSelector(zIndex, error, tileSpec, config);
    } else {
      return new FlatTileSelector(zIndex, tileSpec, config);
    }
  }

  @Override
  public FlatTileSelector createFlatSelector(RenderParams zIndex, boolean error3d, TileSpec tileSpec, MapConfig config) {
    // A flat selector is built only alongside 3D selection; otherwise callers receive null.
    if (error3d) {
      return new FlatTileSelector(zIndex, tileSpec, config);
    } else {
      return null;
    }
  }

}
