package com.google.android.m4b.maps.tiles;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.shapes.Projection;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builds a cover set for a collection of visible tiles from the tiles, the
 * corners of their bounding range and their projections through a
 * {@link TileSelector}.
 */
public final class TileCoverUtils {

  /**
   * Keeps iteration order, drops tiles the selector cannot project (null), and collapses
   * duplicates.
   */
  private static Set<Projection> projectTiles(TileSelector selector,
      Set<Projection> tiles, c state) {
    Set<Projection> projected = new LinkedHashSet<Projection>();
    for (Projection t : tiles) {
      t = selector.projectTile(t, state);
      if (t != null) {
        projected.add(t);
      }
    }
    return projected;
  }

  /**
   * Adds each tile's 3x3 neighbourhood, itself included. Columns wrap around through the mask, and
   * rows outside 0..count-1 are dropped. At zoom 2, column 3 plus 1 wraps to 0, and a row-0 tile
   * gets 6 tiles.
   */
  private static Set<Projection> expandTiles(Set<Projection> tiles) {
    Set<Projection> expansion = new LinkedHashSet<Projection>();
    for (Projection t : tiles) {
      // count is 2^zoom tiles per side; the shift needs a zoom below 31.
      int count = 1 << t.getZoom();
      int mask = count - 1;
      for (int i = -1; i <= 1; ++i) {
        for (int j = -1; j <= 1; ++j) {
          if (t.getRow() + j < 0 || t.getRow() + j >= count) {
            continue;
          }
          expansion.add( t.atCoords(t.getZoom(),
              (t.getColumn() + i + count) & mask, t.getRow() + j));
        }
      }
    }
    return expansion;
  }

  /**
   * Adds at most remaining tiles, counting only tiles not already in output. Returns how many may
   * still be added.
   */
  private static int addTiles(Set<Projection> tiles, Set<Projection> output,
      int remaining) {
    int n = remaining;
    for (Projection t : tiles) {
      if (n == 0) {
        break;
      }
      if (output.add(t)) {
        --n;
      }
    }
    return n;
  }

  /**
   * Takes the zoom from the first tile and returns the up to four corners of the tiles' bounding
   * box. There are fewer when corners coincide.
   */
  private static Set<Projection> computeCover(Set<Projection> tiles) {
    Set<Projection> cover = new LinkedHashSet<>();
    if (tiles.isEmpty()) {
      return cover;
    }
    Iterator<Projection> tIterator = tiles.iterator();
    Projection t0 = tIterator.next();
    int zoom = t0.getZoom();
    int count = 1 << zoom;
    int mask = count - 1;
    int halfCount = count >> 1;
    int minColumn = t0.getColumn();
    while (tIterator.hasNext()) {
      Projection p = tIterator.next();
      minColumn = Math.min(minColumn, p.getColumn());
    }
    // The tiles wrap around the antimeridian if they span half the world.
    boolean wrap = false;
    for (Projection t : tiles) {
      // With count 8 and halfCount 4, columns 0 and 7 set wrap. Column 0 is then shifted to 8,
      // giving minC 7 and maxC 8, which masks back to 7 and 0.
      if (t.getColumn() - minColumn >= halfCount) {
        wrap = true;
        break;
      }
    }
    int minC = count;
    int maxC = 0;
    int minR = count;
    int maxR = 0;
    for (Projection t : tiles) {
      int c = t.getColumn();
      if (wrap && c < halfCount) {
        c += count;
      }
      minC = Math.min(minC, c);
      maxC = Math.max(maxC, c);
      minR = Math.min(minR, t.getRow());
      maxR = Math.max(maxR, t.getRow());
    }
    // After masking, minC can exceed maxC when the box crosses the column wrap.
    minC &= mask;
    maxC &= mask;
    cover.add(t0.atCoords(zoom, minC, minR));
    cover.add(t0.atCoords(zoom, minC, maxR));
    cover.add(t0.atCoords(zoom, maxC, minR));
    cover.add(t0.atCoords(zoom, maxC, maxR));
    return cover;
  }

  /**
   * Generates a covering set of tiles.
   * @param selector A {@link TileSelector} that can compute tiles at the point
   * where the cover set will be used.
   * @param requiredZoom The maximum number of projection steps.
   * @param tiles A subset of visible tiles to be covered.
   * @param pov The point from which the screen is being viewed.
   * @param maxTiles The maximum number of tiles to add to {@code result}
   * @param result Output parameter for cover set.
   * @return result or a new instance.
   */
  public static LinkedHashSet<Projection> coverTiles(TileSelector selector,
      int requiredZoom, Collection<Projection> tiles, c pov, int maxTiles,
      LinkedHashSet<Projection> result) {
    // Tiles already in a passed-in result count as present and use none of maxTiles.
    if (result == null) {
      result = new LinkedHashSet<>();
    }
    Set<Projection> startTiles = new LinkedHashSet<>(tiles);
    Set<Projection> cover = computeCover(startTiles);
    Set<Projection> tilesCurrent = projectTiles(selector, startTiles, pov);
    Set<Projection> cornerCurrent = projectTiles(selector, cover, pov);
    // kicks counts the steps that added at least one new tile; the loop stops after three.
    int kicks = 0;
    // Each pass projects tilesCurrent one step further. The loop stops when nothing projects, the
    // budget is spent, requiredZoom steps are done, or kicks reaches 3.
    for (int i = 1; !tilesCurrent.isEmpty() && maxTiles > 0 && i <= requiredZoom
        && kicks < 3; tilesCurrent = projectTiles(selector, tilesCurrent, pov), i++) {
      // Only tiles up to zoom 13 are added to the result.
      if (tilesCurrent.iterator().next().getZoom() <= 13
          && ((kicks <= 0 && tilesCurrent.size() <= 2)
              || (kicks < 2 && i >= 4)
              || (kicks < 3 && i >= 6))) {
        // The first addition needs two tiles or fewer. The second waits for step 4 and the third
        // for step 6, whatever the count.
        int remaining = addTiles(tilesCurrent, result, maxTiles);
        // Only a step that actually added tiles counts as a kick.
        if (maxTiles != remaining) {
          kicks++;
        }
        maxTiles = remaining;
      }
      // With two tiles or fewer, or from the third step on, merge in the corners
      if (cornerCurrent != null
          && (tilesCurrent.size() <= 2 || i >= 3)) {
        // The corners are merged once; clearing cornerCurrent stops further corner projection.
        tilesCurrent.addAll(cornerCurrent);
        cornerCurrent = null;
      }
      // If we are at two, we add the surroundings
      if (tilesCurrent.size() <= 2) {
        tilesCurrent = expandTiles(tilesCurrent);
      }
      if (cornerCurrent != null) {
        // Advances the corners one step per pass, in step with tilesCurrent, so both are at the
        // same level when merged.
        cornerCurrent = projectTiles(selector, cornerCurrent, pov);
      }
    }
    return result;
  }

}
