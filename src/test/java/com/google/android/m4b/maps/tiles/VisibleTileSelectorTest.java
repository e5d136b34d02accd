/*
 * Checks VisibleTileSelector, which wraps another TileSelector and a LabelLayoutSource. Of the
 * delegate's tiles it keeps those for which the source returns layouts, and it styles them from
 * the StyleProvider. It prefetches the neighbouring styles of the active group as overlap tiles,
 * and it restyles after select() until clearSelection(). The stub delegate always offers tile and
 * its neighbour one column over, and asked records every tile the selector requests from the
 * source.
 */
package com.google.android.m4b.maps.tiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.labellayout.LabelLayout;
import com.google.android.m4b.maps.labellayout.LabelLayoutSource;
import com.google.android.m4b.maps.labellayout.StyleProvider;
import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.labels.LabelStyle;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.StyleGroup;
import com.google.android.m4b.maps.shapes.StyleGroupEntry;
import com.google.android.m4b.maps.shapes.TileKey;
import com.google.android.m4b.maps.shapes.TileParam;
import com.google.android.m4b.maps.shapes.TileStyle;
import com.google.android.maps.model.LatLng;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;

public class VisibleTileSelectorTest {
  private final LabelSource.Key building = new LabelSource.Key("building");
  // The target lies at longitude 170, where a scale taken from the longitude would be negative.
  private final c target = new c(new LatLng(0.0, 170.0));
  /**
   * The zoom 15 tile that contains the target.
   */
  private final Projection tile = Projection.fromPoint(30, target).atZoom(15);
  /**
   * Next column, same row; the source returns no layout for it.
   */
  private final Projection empty = tile.atCoords(15, tile.getColumn() + 1, tile.getRow());
  private final List<Projection> asked = new ArrayList<>();

  /** A layout 5 m east of the target. */
  private final LabelLayout layout = new LabelLayout() {
    @Override
    public LabelSource.Key getKey() {
      return building;
    }

    @Override
    public boolean intersects(TileKey box) {
      // The layout is a single point, so it meets a box only when the box contains that point.
      return box.contains(getShape());
    }

    @Override
    public c getShape() {
      return new c(target.a() + (int) (5 * target.h()), target.b());
    }
  };

  private final LabelLayoutSource source = t -> {
    asked.add(t);
    // Returns the shared EMPTY result for every tile except tile.
    return t.equals(tile) ? Collections.singletonList(layout) : LabelLayoutSource.EMPTY;
  };

  /**
   * The building group orders floors 3, 5, 7 and 9, and getStyle picks 5, whose neighbours in the
   * group are 3 and 7.
   */
  private final StyleProvider styles = new StyleProvider() {
    @Override
    public StyleGroup getActiveGroup() {
      return new StyleGroup(building, Arrays.asList(new StyleGroupEntry(floor(3)),
          new StyleGroupEntry(floor(5)), new StyleGroupEntry(floor(7)),
          new StyleGroupEntry(floor(9))));
    }

    @Override
    public LabelStyle getStyle(LabelSource.Key key) {
      return new LabelStyle(floor(5));
    }
  };

  private final TileSelector delegate = new TileSelector() {
    @Override
    public long getVersion() {
      return 0;
    }

    @Override
    public List<Projection> getTiles(CameraState state) {
      return Arrays.asList(tile, empty);
    }

    @Override
    public Projection projectTile(Projection t, c state) {
      return null;
    }

    @Override
    public float getScale(c state) {
      return 0;
    }

    @Override
    public List<Projection> getAllTiles(int mask, c state) {
      return null;
    }
  };

  private static LabelSource.Key floor(int number) {
    return new LabelSource.Key("floor" + number);
  }

  /**
   * Collects the floor numbers of the tiles' INDOOR styles, sorted and without duplicates, as a
   * string such as "[3, 7]".
   */
  private static String styleIds(Collection<Projection> tiles) {
    TreeSet<Integer> ids = new TreeSet<>();
    for (Projection t : tiles) {
      LabelSource.Key id = ((TileStyle) t.resolve(TileParam.Type.INDOOR)).getId();
      for (int number = 3; number <= 9; number += 2) {
        if (floor(number).equals(id)) {
          ids.add(number);
        }
      }
    }
    return ids.toString();
  }

  @Test
  public void addsTheLabelLayoutStylesToEachTile() {
    VisibleTileSelector selector = new VisibleTileSelector(delegate, source, 10, styles);
    CameraState camera =
        new CameraState(new ViewportState(target, 15.0f, 0.0f, 0.0f, 0.0f), 256, 256, 1.0f);
    List<Projection> tiles = selector.getTiles(camera);
    // Only the tile with a layout is styled; the active group's neighbouring styles are
    // prefetched.
    assertEquals(1, tiles.size());
    assertEquals(tile.getColumn(), tiles.get(0).getColumn());
    assertEquals("[5]", styleIds(tiles));
    // The overlap tiles carry floors 3 and 7, the group entries on either side of the current
    // floor 5.
    assertEquals("[3, 7]", styleIds(selector.getOverlapTiles(camera)));
    assertEquals(Collections.singleton(building), selector.getKeys(camera));
    // At zoom 15 the layout lies close enough to the camera target to be found.
    assertEquals(building, selector.findTileKey(camera));
    assertEquals(1, selector.getVersion());

    // A selection restyles on the next call; only the tile with the shared empty result is asked
    // again.
    selector.select(building, new LabelStyle(floor(9)));
    // The selection adds a tile styled with floor 9 beside the floor 5 one, and the version rises
    // to 2.
    assertEquals("[5, 9]", styleIds(selector.getTiles(camera)));
    assertEquals(2, selector.getVersion());
    // Requests in order: tile and empty on the first call, and only empty on the second.
    assertEquals(Arrays.asList(tile, empty, empty), asked);
    selector.clearSelection();
    // Clearing restores the style from getStyle alone.
    assertEquals("[5]", styleIds(selector.getTiles(camera)));
    // The layout is 5 m away, beyond the 2 m tolerance at zoom 21.
    assertNull(selector.findTileKey(
        new CameraState(new ViewportState(target, 21.0f, 0.0f, 0.0f, 0.0f), 256, 256, 1.0f)));
  }
}
