package com.google.android.m4b.maps.tiles;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TileSpec;
import com.google.android.m4b.maps.shapes.ViewShape;
import com.google.android.m4b.maps.shapes.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects tiles needed to cover the current view, refining each tile while its
 * projected screen size exceeds the error tolerance.
 */
public final class ScreenErrorTileSelector extends AbstractTileSelector {

  private final List<Projection> selected = new ArrayList<>();
  private final c reusableKey = new c();
  private CameraState state;
  private VisibleRegion zoomedTiles;
  private float errorSquared;
  private float cosTilt;
  private VisibleRegion rootTiles;

  private long version = 0L;


  /**
   * Creates a selector selecting tiles of the given type.
   *
   * @param zIndex the type of this layer of tiles.
   * @param error error tolerance (in screen pixels)
   */
  public ScreenErrorTileSelector(RenderParams zIndex, int error, TileSpec tileSpec, MapConfig config) {
    super(zIndex, tileSpec, config);
    // Squared so it can be compared with squared screen sizes without a square root; an error of 4
    // gives 16.
    this.errorSquared = (float) (error * error);
  }

  @Override
  public List<Projection> getTiles(CameraState state) {
    VisibleRegion root = state.getVisibleRegion();
    // Returns the same list instance each time, cleared and refilled on a change, so a caller
    // holding it sees it change.
    if (rootTiles != null
        && root.equals(rootTiles)
        && (selected.isEmpty() || selected.get(0).getParams().equals(tileSpec.getParams()))) {
      // Nothing has changed, don't do anything.
      return selected;
    }
    version++;

    ViewShape tileSet = (ViewShape) root.getShape();
    // The starting zoom comes from the distance between the view shape's corner and its center,
    // relative to the view height.
    int zoom =
        (int) state.getZoomForDistance(tileSet.getCorner().b(tileSet.getCenter()),
            state.getViewHeight());
    selected.clear();
    this.state = state;
    this.zoomedTiles = state.getVisibleRegion();
    // Tilt lowers the measured error: at 60 degrees cos is 0.5, so errors count half.
    this.cosTilt = (float) Math.cos(Math.toRadians(state.getTilt()));
    List<Projection> coveringTiles =
        Projection.coveringTiles(root.getBounds(), zoom, tileSpec.getParams());
    for (int i = 0; i < coveringTiles.size(); i++) {
      // The starting tiles are not bounds-checked; only subtiles are tested against the visible
      // region.
      refine(coveringTiles.get(i), state.getPointOfView(), false);
    }
    this.rootTiles = root;
    return selected;
  }

  @Override
  public long getVersion() {
    return version;
  }

  private final void refine(Projection tile, c pov, boolean checkBounds) {
    if (checkBounds && !zoomedTiles.intersects(tile.getBounds())) {
      return;
    }
    int zoom = tile.getZoom();
    // Half the side length of the tile, measured from its origin to its
    // center: 2^29 >> zoom (256 * 0x00200000 is 2^8 * 2^21 = 2^29).
    int tileSize = 256 * 0x00200000 >> zoom;
    reusableKey.a(
        tile.getOriginX() + tileSize, tile.getOriginY() + tileSize);
    float distance = state.getDistanceTo(reusableKey, true);
    // Now the full side, 2^30 >> zoom; at zoom 10 that is 2^20.
    tileSize *= 2;
    float screenSize = state.getScreenSize(tileSize, distance);
    // Tested below as !(>=), so a NaN error also stops refinement.
    float errSquared = cosTilt * screenSize * screenSize;

    // Don't bother refining if we are at the zoom limit.
    if (!(errSquared >= errorSquared) || zoom >= 30) {
      selected.add(tile);
    } else {
      // Refine.
      List<Projection> subtiles = new ArrayList<>();
      // A negative refined zoom means there is no finer level, and the tile is kept as is.
      int refinedZoom = getTileSet(pov).refineZoom(tile.getZoom());
      if (refinedZoom >= 0) {
        int steps = refinedZoom - tile.getZoom();
        // Going steps levels down gives 2^steps subtiles per side. With steps 2, column c becomes
        // columns 4c to 4c+3 over 16 subtiles.
        int tiles = 1 << steps;
        for (int r = 0; r < tiles; r++) {
          for (int c = 0; c < tiles; c++) {
            subtiles.add(tile.atCoords(refinedZoom,
                (tile.getColumn() << steps) + c,
                (tile.getRow() << steps) + r));
          }
        }
      }
      if (subtiles.isEmpty()) {
        selected.add(tile);
      } else {
        for (Projection subtile : subtiles) {
          // The recursion ends because zoom 30 always stops refinement.
          refine(subtile, pov, true);
        }
      }
    }
  }

}
