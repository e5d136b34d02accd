package com.google.android.m4b.maps.tiles;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.StyleInfo;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TileSpec;
import com.google.android.m4b.maps.shapes.VisibleRegion;
import com.google.android.m4b.maps.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects the flat tiles needed to cover the visible area. Uses no error calculation; when the
 * camera is rotated or tilted, tiles falling outside the visible area are removed.
 */
public final class FlatTileSelector extends AbstractTileSelector {

  private VisibleRegion rootKeys;
  private List<Projection> tiles;
  private VisibleRegion lastKeys;
  private List<Projection> lastTiles;
  private long version = 0;
  private boolean scaled;

  /**
   * Creates a tile selector for the tile type given by the {@link RenderParams}.
   */
  public FlatTileSelector(RenderParams zIndex, TileSpec tileSpec,
      MapConfig config) {
    super(zIndex, tileSpec, config);
    // Set up scaling
    double factor = DisplayUtil.getDensity();
    // Set only for the three SCALED_ params on displays with density above 1; getScale then
    // reports one less.
    this.scaled =
        (zIndex == RenderParams.SCALED_PRIMARY
            || zIndex == RenderParams.SCALED_SECONDARY
            || zIndex == RenderParams.SCALED_TERTIARY) && factor > 1.0;
  }

  @Override
  public List<Projection> getTiles(CameraState state) {
    VisibleRegion root = state.getVisibleRegion();
    // Rebuilds when the region changes or the first tile's params differ from the spec's. An empty
    // list skips the params check. version increases only on a rebuild.
    if (rootKeys == null
        || !root.equals(rootKeys)
        || (!tiles.isEmpty() && !tiles.get(0).getParams().equals(tileSpec.getParams()))) {
      this.version++;
      ArrayList<Projection> projections =
          Projection.coveringTiles(root.getBounds(),
              zoomFor(state), tileSpec.getParams());
      // When the camera is rotated or tilted, strip out the tiles outside the
      // visible region.
      if (state.getTilt() != 0 || state.getBearing() != 0) {
        retainVisible(root, projections);
      }
      this.tiles = projections;
      this.rootKeys = root;
    } 
    return this.tiles;
  }

  @Override
  public long getVersion() {
    return version;
  }

  public List<Projection> getLastTiles(CameraState state) {
    VisibleRegion root = state.getVisibleRegion();
    if (lastKeys == null
        || !root.equals(lastKeys)) {
      // Has its own cache, separate from getTiles, and never changes version.
      ArrayList<Projection> filtered =
          Projection.coveringTilesFiltered(root.getBounds(),
              zoomFor(state), null);
      // When the camera is rotated or tilted, strip out the tiles outside the
      // visible region.
      if (state.getTilt() != 0 || state.getBearing() != 0) {
        retainVisible(root, filtered);
      }
      this.lastKeys = root;
      this.lastTiles = filtered;
    } 
    return this.lastTiles;
  }
  
  /**
   * Compacts in place and keeps order: survivors move to the front. [a, b, c] with b outside
   * becomes [a, c].
   */
  private static final void retainVisible(VisibleRegion root, ArrayList<Projection> list) {
    int j = 0;
    for (int i = 0, size = list.size(); i < size; i++) {
      Projection p = list.get(i);
      if (root.intersects(p.getBounds())) {
        list.set(j, p);
        j++;
      }
    }
    // Removes from the end so that no elements are shifted.
    for (int i = list.size() - 1; i >= j; i--) {
      list.remove(i);
    }
  }

  @Override
  public float getScale(c state) {
    return
        scaled ? super.getScale(state) - 1.0f : super.getScale(state);
  }

  /**
   * Returns the integer zoom level for the camera state.
   */
  private int zoomFor(CameraState state) {
    float scale = state.getZoom();
    StyleInfo tileSet = getTileSet(state.getPointOfView());
    if (tileSet != null) {
      return tileSet.toZoom(scale);
    }
    // Without a tile set, the zoom is truncated: 3.7 gives 3.
    return (int) scale;
  }
}
