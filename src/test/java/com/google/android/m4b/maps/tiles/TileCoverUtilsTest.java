/*
 * Checks TileCoverUtils.coverTiles with a selector that maps each tile to its parent, so every
 * tile added is an ancestor of the input tile. The results show the order in which tiles are
 * added, the tile budget, the required zoom and the zoom 13 limit.
 */
package com.google.android.m4b.maps.tiles;

import static org.junit.Assert.assertEquals;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.shapes.Projection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import org.junit.Test;

public class TileCoverUtilsTest {

  /** Projects each tile to its parent, down to zoom 0. */
  private static final TileSelector PARENTS = new TileSelector() {
    @Override
    public long getVersion() {
      return 0;
    }

    @Override
    public List<Projection> getTiles(CameraState state) {
      return null;
    }

    @Override
    public Projection projectTile(Projection tile, c state) {
      // Null at zoom 0 ends the climb toward coarser tiles.
      return tile.getZoom() == 0 ? null : tile.atZoom(tile.getZoom() - 1);
    }

    @Override
    public float getScale(c state) {
      return 1;
    }

    @Override
    public List<Projection> getAllTiles(int mask, c state) {
      return null;
    }
  };

  /**
   * Copies the returned set into a list, so the comparisons check insertion order as well.
   */
  private static List<Projection> cover(int requiredZoom, int maxTiles, Projection... tiles) {
    return new ArrayList<Projection>(TileCoverUtils.coverTiles(PARENTS, requiredZoom,
        Arrays.asList(tiles), new c(), maxTiles, null));
  }

  @Test
  public void coverAddsTheParentOfOneTileThenItsSurroundingsAncestors() {
    // Step 1 adds the parent; steps 4 and 6 add the ancestors of the surroundings.
    assertEquals(Arrays.asList(new Projection(9, 100, 200),
        new Projection(6, 12, 24), new Projection(6, 12, 25),
        new Projection(4, 2, 5), new Projection(4, 2, 6), new Projection(4, 3, 5),
        new Projection(4, 3, 6)),
        cover(20, 20, new Projection(10, 201, 401)));
  }

  @Test
  public void coverStopsAtTheBudgetAndTheRequiredSteps() {
    // With a budget of two, only the parent 9/100/200 (201 and 401 halved, rounding down) and the
    // first zoom 6 tile are kept.
    assertEquals(Arrays.asList(new Projection(9, 100, 200), new Projection(6, 12, 24)),
        cover(20, 2, new Projection(10, 201, 401)));
    assertEquals(Arrays.asList(new Projection(9, 100, 200)),
        cover(3, 20, new Projection(10, 201, 401)));
    // Tiles above zoom 13 after a step are not added.
    assertEquals(new LinkedHashSet<Projection>(), TileCoverUtils.coverTiles(PARENTS, 2,
        Arrays.asList(new Projection(16, 5, 5)), new c(), 20, null));
  }
}
