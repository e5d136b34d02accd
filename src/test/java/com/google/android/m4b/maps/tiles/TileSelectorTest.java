/*
 * Checks the tile selectors: FlatTileSelector covering the view at the camera's zoom,
 * ScreenErrorTileSelector refining tiles until their screen size is within a limit, and the
 * default and caching factories that choose between them. Each selector returns the same list and
 * keeps its version while the camera is unchanged, and raises the version when it computes a new
 * list.
 */
package com.google.android.m4b.maps.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.overlay.StyleInfo;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TileParams;
import com.google.android.m4b.maps.shapes.TileSpec;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TileSelectorTest {
  /**
   * Zooms 0 through 21, so the style config allows tiles at every zoom the tests reach.
   */
  private static final int[] ALL_ZOOMS = new int[22];

  static {
    for (int i = 0; i < ALL_ZOOMS.length; i++) {
      ALL_ZOOMS[i] = i;
    }
  }

  private final TileParams params = new TileParams();
  /**
   * Every selected tile should carry this same params object, as the last test checks.
   */
  private final TileSpec spec = () -> params;
  private final MapConfig config = () -> (point, render) -> new StyleInfo(ALL_ZOOMS, 0.0f);

  /**
   * A view 512 px square at scale 1 with a fixed centre; only zoom, tilt and bearing vary.
   */
  private static CameraState camera(float zoom, float tilt, float bearing) {
    return new CameraState(new ViewportState(new c(0, 0), zoom, tilt, bearing, 0.0f), 512, 512,
        1.0f);
  }

  /**
   * Returns the first tile whose bounds contain the point, or null.
   */
  private static Projection tileAt(List<Projection> tiles, c point) {
    for (Projection tile : tiles) {
      if (tile.getBounds().contains(point)) {
        return tile;
      }
    }
    return null;
  }

  /**
   * Formats tiles as zoom/column/row for readable comparisons.
   */
  private static List<String> names(List<Projection> tiles) {
    List<String> names = new ArrayList<>();
    for (Projection tile : tiles) {
      names.add(tile.getZoom() + "/" + tile.getColumn() + "/" + tile.getRow());
    }
    return names;
  }

  @Test
  public void flatSelectorCoversTheViewAtTheCameraZoom() {
    FlatTileSelector selector = new FlatTileSelector(new RenderParams(), spec, config);
    // At zoom 9.5 the 512 px view spans 1.4 zoom 9 tiles, centred on a tile corner.
    CameraState camera = camera(9.5f, 0.0f, 0.0f);
    List<Projection> tiles = selector.getTiles(camera);
    assertEquals("[9/255/255, 9/255/256, 9/256/255, 9/256/256]", names(tiles).toString());
    // An equal camera returns the very same list, and the version stays 1.
    assertSame(tiles, selector.getTiles(camera(9.5f, 0.0f, 0.0f)));
    assertEquals(1, selector.getVersion());
    // Turned by 45 degrees the view is a diamond 2.8 tiles across at zoom 9: the 16 tiles of its
    // box lose the 4 corner ones.
    tiles = selector.getTiles(camera(9.0f, 0.0f, 45.0f));
    assertEquals(12, tiles.size());
    assertTrue(names(tiles).contains("9/254/255"));
    assertTrue(!names(tiles).contains("9/254/254"));
    // The new camera produced a new list, so the version rose.
    assertEquals(2, selector.getVersion());
  }

  @Test
  public void factoriesPickTheSelectorAndTheCachingOneKeepsIt() {
    RenderParams render = new RenderParams();
    DefaultTileSelectorFactory plain = new DefaultTileSelectorFactory();
    // The boolean picks the type: true gives ScreenErrorTileSelector, false gives
    // FlatTileSelector, and createFlatSelector with false gives none.
    assertTrue(plain.createSelector(render, 4, true, spec, config)
        instanceof ScreenErrorTileSelector);
    assertTrue(plain.createSelector(render, 4, false, spec, config) instanceof FlatTileSelector);
    assertNull(plain.createFlatSelector(render, false, spec, config));

    CachingTileSelectorFactory caching = new CachingTileSelectorFactory();
    TileSelector first = caching.createSelector(render, 4, true, spec, config);
    // The caching factory returns its first selector again, even for different arguments.
    assertSame(first, caching.createSelector(render, 8, false, spec, config));
    assertNull(caching.createFlatSelector(render, false, spec, config));
    FlatTileSelector flat = caching.createFlatSelector(render, true, spec, config);
    // With true, the caching factory builds a flat selector once and then reuses it.
    assertSame(flat, caching.createFlatSelector(render, true, spec, config));
  }

  @Test
  public void screenErrorSelectorRefinesNearTilesMoreWhenTilted() {
    ScreenErrorTileSelector selector =
        new ScreenErrorTileSelector(new RenderParams(), 200, spec, config);
    // Looking straight down at zoom 10, zoom 10 tiles cover about 240 px, more than 200: all are
    // refined once.
    CameraState flat = camera(10.0f, 0.0f, 0.0f);
    List<Projection> tiles = selector.getTiles(flat);
    for (Projection tile : tiles) {
      assertEquals(11, tile.getZoom());
    }
    assertEquals(1, selector.getVersion());
    // Asking again with the same camera neither recomputes nor raises the version.
    assertSame(tiles, selector.getTiles(flat));
    assertEquals(1, selector.getVersion());

    CameraState tilted = camera(10.0f, 60.0f, 0.0f);
    tiles = selector.getTiles(tilted);
    assertEquals(2, selector.getVersion());
    // Screen y 500 is near the bottom edge, the near side of the tilted view; y 10 is near the far
    // top edge.
    Projection near = tileAt(tiles, tilted.screenToWorld(256, 500));
    Projection far = tileAt(tiles, tilted.screenToWorld(256, 10));
    assertTrue(near.getZoom() + " " + far.getZoom(), near.getZoom() > far.getZoom());
    for (Projection tile : tiles) {
      // Tiles are kept only where they overlap the visible region, and each carries the spec's
      // params.
      assertTrue(tilted.getVisibleRegion().intersects(tile.getBounds()));
      assertSame(params, tile.getParams());
    }
  }
}
