package com.google.android.m4b.maps.shapes;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.ArrayList;
import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.q.Markers;

/**
 * A tile in a tile pyramid, identified by its zoom level, row, column, and
 * some additional {@code TileParams}.
 * <p>
 * A <em>tile pyramid</em> holds one level of tiles per <em>zoom level</em>.
 * Each tile on one level corresponds to 4 tiles on the following level, so
 * to go up one zoom level, you divide the row and column by two. The zoom
 * level 0 tile represents the entire world.
 */

public class Projection implements Comparable {

  /**
   * Zoom 0 is the single tile covering the whole world.
   */
  private static final int LEVEL_WORLD = 0;

  // Cached copy of this tile without params.
  private Projection unbound = null;


  /**
   * The zoom level.
   */
  private final int zoom;

  /**
   * The tile column index.
   */
  private final int column;


  /**
   * The tile row index.
   */
  private final int row;

  private final TileParams params;

  /**
   * Example: zoom 12 gives 6. Zooms above 18 give negative values.
   */
  public final int levelsLeft;
  public final int originX;
  public final int originY;

  @Override
  public int compareTo(Object o) {
    // Orders by zoom, then column, then row, then params. A non-Projection argument throws
    // ClassCastException.
    Projection other = (Projection) o;
    if (zoom != other.zoom) {
      return zoom - other.zoom;
    }
    if (column != other.column) {
      return column - other.column;
    }
    if (row != other.row) {
      return row - other.row;
    }
    return params.compareTo(other.params);
  }

  /**
   * Returns a new {@code Projection}.
   *
   * @param zoomL z in a typical OSM x/y/z tile coordinate.
   * @param xL    x in a typical OSM x/y/z tile coordinate.
   * @param yL    y in a typical OSM x/y/z tile coordinate.
   */
  public Projection(int zoomL, int xL, int yL, TileParams params) {
    this.zoom = zoomL;
    this.column = xL;
    this.row = yL;
    // Can't be null, so Projection.equals isn't either!
    this.params = (params == null) ? new TileParams() : params;

    // World space is 2^30 units wide, from -2^29 to 2^29. Rows count downward from the top while y
    // grows upward. Example: zoom 1, column 1, row 0 gives width 2^29 and origin (0, 0), the
    // top-right quarter.
    levelsLeft = 18 - zoom;
    int width = (1 << 30) >> zoomL;
    originX = column * width - (1 << 29);
    originY = -((row + 1) * width - (1 << 29));
  }

  public Projection(int zoomL, int xL, int yL) {
    this(zoomL, xL, yL, null);
  }

  /**
   * Keeps this tile's params.
   */
  public final Projection atCoords(int zoomL, int xL, int yL) {
    return new Projection(zoomL, xL, yL, params);
  }

  public final Projection stripParams() {
    // Built on first call and reused. The copy gets empty params.
    if (unbound == null) {
      unbound = new Projection(zoom, column, row, null);
    }
    return unbound;
  }

  /**
   * Returns a new {@code Projection} at the given position and zoom level.
   * <p>
   * This method takes an absolute coordinate in Google Maps tile space, and
   * returns the tile that corresponds to that position at the given zoom level,
   * such that the tile contains the point. The column wraps around the world
   * and the row is clamped to it.
   *
   * @param zL    zoom level to look up
   * @param x     absolute x-position
   * @param y     absolute y-position
   */

  private static Projection ofWrapped(int zL, int x, int y, TileParams attrs) {
    // Zoom 0 or below returns the world tile without attrs.
    if (zL <= LEVEL_WORLD) {
      return new Projection(LEVEL_WORLD, 0, 0);
    }

    // 30 is the finest level, where the shift below reaches 0.
    if (zL > 30) {
      zL = 30;
    }

    int shift = 30 - zL;
    // The offset moves the world to start at 0. y is negated because rows grow downward. Example:
    // zoom 1 and x 0 give column 1. The arithmetic shift floors negatives to -1.
    int xL = (x + (1 << 29)) >> shift;
    int yL = (-y + (1 << 29)) >> shift;

    // Wrap x around the date line and clamp y to the world.
    int max = 1 << zL;
    // One add or subtract only maps points within one world width outside.
    if (xL < 0) {
      xL += max;
    } else if (xL >= max) {
      xL -= max;
    }

    if (yL < 0) {
      yL = 0;
    } else if (yL >= max) {
      yL = max - 1;
    }

    return new Projection(zL, xL, yL, attrs);
  }

  /**
   * Like ofWrapped, but rows and columns are neither wrapped nor clamped, so rows outside
   * 0..2^zoom-1 survive. coveringTilesFiltered relies on this.
   */
  private static Projection ofScaled(int zL, int x, int y, TileParams attrs) {
    if (zL <= LEVEL_WORLD) {
      return new Projection(LEVEL_WORLD, 0, 0);
    }

    if (zL > 30) {
      zL = 30;
    }

    int shift = 30 - zL;
    int xL = (x + (1 << 29)) >> shift;
    int yL = (-y + (1 << 29)) >> shift;

    return new Projection(zL, xL, yL, attrs);
  }

  /**
   * Returns the zoom level of the {@code Projection}.
   */
  public final int getZoom() {
    return zoom;
  }

  public final int getColumn() {
    return column;
  }

  public final int getRow() {
    return row;
  }

  /**
   * Returns the world-space x-position of the {@code Projection}'s lower-left
   * corner.
   */
  public final int getOriginX() {
    return originX;
  }

  /**
   * Returns the world-space y-position of the {@code Projection}'s lower-left
   * corner.
   */
  public final int getOriginY() {
    return originY;
  }

  public final c getOrigin() {
    return new c(originX, originY);
  }

  private TileKey bounds;

  /**
   * Returns the {@code TileKey} bounding the {@code Projection}.
   */
  public final TileKey getBounds() {
    // Computed once. The upper corner is the origin plus one tile width on both axes.
    if (bounds == null) {
      int width = (1 << 30) >> zoom;

      bounds = new TileKey(
          new c(originX, originY),
          new c(originX + width, originY + width));
    }
    return bounds;
  }

  /**
   * Returns the tile at {@code zoomChild} containing this tile. When
   * {@code zoomChild} is not smaller than {@code zoom}, this tile is returned.
   */
  public final Projection atZoom(int zoomChild) {
    // Shifting by the zoom difference gives the ancestor. Example: zoom 5, column 13, row 6 to
    // zoom 3 gives column 3, row 1.
    int delta = zoom - zoomChild;
    if (delta <= 0) {
      return this;
    } else {
      return atCoords(zoomChild, column >> delta, row >> delta);
    }
  }

  /**
   * Params are not written, so read returns empty params.
   */
  public final void write(DataOutput output) {
    VarInt.write(output, zoom);
    VarInt.write(output, column);
    VarInt.write(output, row);
  }

  /**
   * Reads a {@code Projection} from disk, in the format of
   * {@code VarInt(zoom), VarInt(column), VarInt(row)}.
   */
  public static Projection read(DataInput input) {
    // The read order must match write.
    int zoom = VarInt.read(input);
    int column = VarInt.read(input);
    int row = VarInt.read(input);
    return new Projection(zoom, column, row);
  }

  /**
   * Get a list of tiles at the given zoom level that covers the boundary,
   * wrapping around the date line.
   */
  public static ArrayList<Projection> coveringTiles(TileKey bounds,
      int zoom, TileParams attributes) {
    if (zoom < 0) {
      return new ArrayList<Projection>(0);
    }
    // Max y maps to the smallest row. The -1 on max x and the +1 on min y keep an edge lying on a
    // tile boundary from adding the next tile.
    Projection southWestTile = ofWrapped(zoom, bounds.getMin().a(),
        bounds.getMax().b(), attributes);

    Projection northEastTile = ofWrapped(zoom, bounds.getMax().a() - 1,
        bounds.getMin().b() + 1, attributes);

    int x0 = southWestTile.column;
    int y0 = southWestTile.row;
    int x1 = northEastTile.column;
    int y1 = northEastTile.row;
    int numWrapped = 1 << zoom;
    int count;

    // x0 greater than x1 means the range crosses the date line. Example: zoom 2, x0 3, x1 0 gives
    // 2 columns.
    if (x0 > x1) {
      count = ((numWrapped - x0) + x1 + 1) * (y1 - y0 + 1);
    } else {
      count = (x1 - x0 + 1) * (y1 - y0 + 1);
    }

    // Negative when y1 is below y0, giving an empty list.
    if (count < 0) {
      return new ArrayList<Projection>();
    }

    ArrayList<Projection> tiles = new ArrayList<Projection>(count);

    // With one or two tiles, the corner tiles are the whole cover.
    if (count <= 2) {
      tiles.add(southWestTile);
      if (count == 2) {
        tiles.add(northEastTile);
      }
    } else if (x0 > x1) {
      // Columns from x0 up to the date line
      for (int x = x0; x < numWrapped; x++) {
        for (int y = y0; y <= y1; y++) {
          tiles.add(new Projection(zoom, x, y, attributes));
        }
      }
      // Columns from the date line up to x1
      for (int x = 0; x <= x1; x++) {
        for (int y = y0; y <= y1; y++) {
          tiles.add(new Projection(zoom, x, y, attributes));
        }
      }
    } else {
      for (int x = x0; x <= x1; x++) {
        for (int y = y0; y <= y1; y++) {
          tiles.add(new Projection(zoom, x, y, attributes));
        }
      }
    }
    return tiles;
  }

  /**
   * Returns the tiles covering the boundary whose rows lie outside the world
   * (above or below it). {@code attributes} is not used.
   */
  public static ArrayList<Projection> coveringTilesFiltered(TileKey bounds,
      int zoom, TileParams attributes) {
    // Unwrapped corners keep rows above or below the world.
    Projection southWestTile = ofScaled(zoom, bounds.getMin().a(),
        bounds.getMax().b(), null);

    Projection northEastTile = ofScaled(zoom, bounds.getMax().a() - 1,
        bounds.getMin().b() + 1, null);

    int x0 = southWestTile.column;
    int y0 = southWestTile.row;
    int x1 = northEastTile.column;
    int y1 = northEastTile.row;

    // Empty when neither corner origin is outside per WorldBounds.isOutside.
    if (!WorldBounds.isOutside(southWestTile.originX, southWestTile.originY)) {
      if (!WorldBounds.isOutside(northEastTile.originX, northEastTile.originY)) {
        return new ArrayList<Projection>();
      }
    }

    int numWrapped = 1 << zoom;
    ArrayList<Projection> tiles = new ArrayList<Projection>();

    if (x0 > x1) {
      // Columns from x0 up to the date line
      for (int x = x0; x < numWrapped; x++) {
        // Rows below 0 lie above the world. Rows from 2^zoom lie below it. These tiles carry no
        // params.
        for (int y = y0; y < Math.min(0, y1 + 1); y++) {
          tiles.add(new Projection(zoom, x, y));
        }
        for (int y = Math.max(numWrapped, y0); y <= y1; y++) {
          tiles.add(new Projection(zoom, x, y));
        }
      }
      // Columns from the date line up to x1
      for (int x = 0; x <= x1; x++) {
        for (int y = y0; y < Math.min(0, y1 + 1); y++) {
          tiles.add(new Projection(zoom, x, y));
        }
        for (int y = Math.max(numWrapped, y0); y <= y1; y++) {
          tiles.add(new Projection(zoom, x, y));
        }
      }
    } else {
      for (int x = x0; x <= x1; x++) {
        for (int y = y0; y < Math.min(0, y1 + 1); y++) {
          tiles.add(new Projection(zoom, x, y));
        }
        for (int y = Math.max(numWrapped, y0); y <= y1; y++) {
          tiles.add(new Projection(zoom, x, y));
        }
      }
    }
    return tiles;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Projection)) {
      return false;
    }
    Projection other = (Projection) o;
    if (column != other.column) {
      return false;
    }
    if (row != other.row) {
      return false;
    }
    if (zoom != other.zoom) {
      return false;
    }
    return params.equals(other.params);
  }

  @Override
  public int hashCode() {
    int hash = 31 * zoom + column;
    hash = 31 * hash + row;
    // Empty params are left out, so such a tile hashes from zoom, column and row alone.
    if (!params.isEmpty()) {
      hash = 31 * hash + params.hashCode();
    }
    return hash;
  }

  public final TileParam resolve(TileParam.Type type) {
    return params.get(type);
  }


  @Override public String toString() {
    return "[" + zoom + "," + column + "," + row + "," + params + "]";
  }

  /**
   * Returns a new {@code Projection} at the same z/x/y positions but with
   * the given params.
   */
  public Projection withParams(TileParams attrs) {
    return new Projection(zoom, column, row, attrs);
  }

  /**
   * Returns a copy with merged params. This tile is unchanged.
   */
  public final Projection withAttributes(
      RenderParams attrs) {
    return withParams(this.params.with(attrs));
  }

  public final void fillTile(RenderParams params, Markers ics) {
      this.params.fill(params, ics);
  }

  public final TileParams getParams() {
    return params;
  }

  /**
   * At this zoom a tile is one world unit, so column and row are the shifted coordinates.
   */
  private static final int MAX_GOOGLE_ZOOM = 30;

  /**
   * Returns the tile at the maximum zoom level containing the point
   * {@code point}, or null if the point lies beyond the top or bottom of the
   * world. {@code l} is not used.
   *
   * @param point absolute coordinate, valid on the Google Maps coordinate
   *        system
   */
  public static Projection fromPoint(int l, c point) {
    int absoluteX = point.a();
    int absoluteY = point.b();

    // Accepts y in (-2^29, 2^29]. A y of -2^29 would give row 2^30, past the last row.
    if (absoluteY <= -(1 << 29) || absoluteY > (1 << 29)) {
      return null;
    }

    int x = absoluteX + (1 << 29);
    int y = -absoluteY + (1 << 29);
    // Wrap x around the date line.
    int max = 1 << MAX_GOOGLE_ZOOM;
    // One wrap handles x within one world width outside.
    if (x < 0) {
      x += max;
    } else if (x >= max) {
      x -= max;
    }

    return new Projection(MAX_GOOGLE_ZOOM, x, y);

  }
}
