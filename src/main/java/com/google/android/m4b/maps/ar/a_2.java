package com.google.android.m4b.maps.ar;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.bb;
import com.google.android.m4b.maps.tiles.TileSelector;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Picks the indoor layer's tiles: those of the tile selector it wraps. It keeps the level shown
 * for each building and finds the buildings in view through the indoor building cache.
 */
public final class a_2 implements TileSelector {

  private final TileSelector parent;
  private final com.google.android.m4b.maps.as.c chosen;
  private final int tileSize;
  private final com.google.android.m4b.maps.as.h state;
  private final Map<com.google.android.m4b.maps.af.a_2, com.google.android.m4b.maps.af.c> levels =
      new HashMap<com.google.android.m4b.maps.af.a_2, com.google.android.m4b.maps.af.c>();
  private Set<Projection> tiles;
  private long version;

  public a_2(TileSelector parent, com.google.android.m4b.maps.as.c chosen, int tileSize,
      com.google.android.m4b.maps.as.h state) {
    this.parent = parent;
    this.chosen = chosen;
    this.tileSize = tileSize;
    this.state = state;
  }

  /** Shows the level for the building. */
  public synchronized void a(com.google.android.m4b.maps.af.a_2 building,
      com.google.android.m4b.maps.af.c level) {
    levels.put(building, level);
  }

  /** Starts a new selection: the tiles are picked again. */
  public synchronized void b() {
    version++;
    tiles = null;
  }

  /** Drops the tiles picked, so the next frame picks them again. */
  public synchronized void c() {
    tiles = null;
  }

  /** The tiles to draw. */
  public Iterable<Projection> a(CameraState camera) {
    return b(camera);
  }

  /** The tiles to ask for. */
  public synchronized Set<Projection> b(CameraState camera) {
    if (tiles == null) {
      tiles = new HashSet<Projection>(parent.getTiles(camera));
    }
    return tiles;
  }

  /** The buildings of the shown levels that the indoor building cache has. */
  public synchronized Set<bb> c(CameraState camera) {
    Set<bb> buildings = new HashSet<bb>();
    com.google.android.m4b.maps.ax.d cache = com.google.android.m4b.maps.ax.d.a();
    if (cache != null) {
      for (com.google.android.m4b.maps.af.c level : levels.values()) {
        bb building = cache.a(level.a());
        if (building != null) {
          buildings.add(building);
        }
      }
    }
    return buildings;
  }

  /** The level shown for the first building in view, or null. */
  public com.google.android.m4b.maps.af.a_2.c d(CameraState camera) {
    for (bb building : c(camera)) {
      com.google.android.m4b.maps.af.c level = state.a(building.c());
      if (level != null) {
        return level.a();
      }
    }
    return null;
  }

  @Override
  public synchronized long getVersion() {
    return version + parent.getVersion();
  }

  @Override
  public List<Projection> getTiles(CameraState camera) {
    return parent.getTiles(camera);
  }

  @Override
  public Projection projectTile(Projection tile, c point) {
    return parent.projectTile(tile, point);
  }

  @Override
  public float getScale(c point) {
    return parent.getScale(point);
  }

  @Override
  public List<Projection> getAllTiles(int mask, c point) {
    return parent.getAllTiles(mask, point);
  }
}
