/*
 * Memoizes the selectors built by DefaultTileSelectorFactory under the instance lock, so later
 * calls return the first instance whatever arguments they pass.
 */
package com.google.android.m4b.maps.tiles;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TileSpec;

/**
 * 
 * Creates each kind of tile selector once and returns the same instance on
 * later calls.
 *
 */
public final class CachingTileSelectorFactory extends DefaultTileSelectorFactory {

  private int level;
  private boolean flag;
  private RenderParams source;
  private TileSelector selector;
  private FlatTileSelector flatSelector;

  @Override
  public synchronized TileSelector createSelector(RenderParams zIndex, int error, boolean error3d,
    TileSpec tileSpec, MapConfig config) {
    // Arguments of later calls are ignored; the fields set below record only those of the first
    // call that created the selector.
    if (selector == null) {
      selector = super.createSelector(zIndex, error, error3d, tileSpec, config);
      this.source = zIndex;
      this.level = error;
      this.flag = error3d;
    } 
    return selector;
  }

  @Override
  public synchronized FlatTileSelector createFlatSelector(RenderParams zIndex, boolean error3d,
      TileSpec tileSpec, MapConfig config) {
    // The parent returns null when error3d is false, which leaves the field null, so a later call
    // tries again.
    if (flatSelector == null) {
      flatSelector = super.createFlatSelector(zIndex, error3d, tileSpec, config);
    } 
    return flatSelector;
  }


}
