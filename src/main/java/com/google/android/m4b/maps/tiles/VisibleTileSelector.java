/*
 * Wraps a delegate selector and turns each of its tiles into styled copies: one per label layout
 * whose key has a style in the StyleProvider, plus copies for the selected key and for
 * neighbouring entries of the active style group. updateTiles rebuilds all derived state only when
 * the delegate's tile list changes or the selector is marked dirty, and it bumps version each time
 * it does. getTiles, getOverlapTiles, getKeys and findTileKey all call it first. Label layouts for
 * each tile are kept in an LRU cache that findTileKey also reads.
 */
package com.google.android.m4b.maps.tiles;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.cache2.LruCache;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.labellayout.LabelLayout;
import com.google.android.m4b.maps.labellayout.LabelLayoutSource;
import com.google.android.m4b.maps.labellayout.StyleProvider;
import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.labels.LabelStyle;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.StyleGroup;
import com.google.android.m4b.maps.shapes.StyleGroupEntry;
import com.google.android.m4b.maps.shapes.TileKey;
import com.google.android.m4b.maps.shapes.TileParams;
import com.google.android.m4b.maps.shapes.TileStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A tile selector that takes the tiles of a delegate {@link TileSelector} and
 * returns them with the styles of the label layouts found in each tile.
 */
public final class VisibleTileSelector implements TileSelector {

  private final TileSelector delegate;

  private final LabelLayoutSource tileSource;
   
  /**
   * Maps a delegate tile to its label layouts; it is sized by cacheSize and shared by updateTiles
   * and findTileKey.
   */
  private final LruCache<Projection, Collection<LabelLayout>> sourceCache;

  private final StyleProvider sizing;

  
  /**
   * Volatile so that a markDirty from another thread is seen by the next updateTiles.
   */
  private volatile boolean dirty = false;
  

  private List<Projection> previousTiles;

  private List<Projection> tiles;
  
  private Set<Projection> overlapTiles;

  private Set<LabelSource.Key> keys;
  
  /**
   * Written under the instance lock by select and clearSelection, and read under that lock in
   * updateTiles.
   */
  private LabelSource.Key selectedKey = null;
  
  private TileStyle selectedTile = null;

  private long version = 0;


  public VisibleTileSelector(TileSelector delegate, LabelLayoutSource source, int cacheSize,
      StyleProvider sizing) {
    this.delegate = delegate;
    this.tileSource = source;
    this.sourceCache = new LruCache<>(cacheSize);
    this.sizing = sizing;
  }

  private final void updateTiles(CameraState state) {
    List<Projection> delegateTiles = delegate.getTiles(state);
    if (delegateTiles == null) {
      delegateTiles = Collections.emptyList();
    }
    // dirty is cleared before the rebuild, so a markDirty that arrives during the rebuild stays
    // set and forces one more rebuild on the next call.
    if (this.dirty || !delegateTiles.equals(previousTiles)) {
      // Either invalidated or the delegate's tiles have changed.
      this.version++;
      this.dirty = false;
    } else {
      // Nothing to do
      return;
    }

    StyleGroup ss = sizing.getActiveGroup();
    LabelSource.Key key = ss != null ? ss.getKey() : null;
    
    Set<Projection> tileSet = new HashSet<>();
    Set<Projection> overlapTileSet = new HashSet<>();
    Set<LabelSource.Key> keySet = new HashSet<>();
    
    for (Projection tile : delegateTiles) {
      Collection<LabelLayout> tileLayouts = sourceCache.get(tile);
      if (tileLayouts == null) {
        tileLayouts = tileSource.getLayouts(tile);
        // The shared empty result is not cached.
        if (tileLayouts != LabelLayoutSource.EMPTY) {
          sourceCache.put(tile, tileLayouts);
        }
      }
      for (LabelLayout layout : tileLayouts) {
        keySet.add(layout.getKey());
        LabelSource.Key styleKey = layout.getKey();
        LabelStyle syle = sizing.getStyle(styleKey);
        TileStyle desc = syle == null ? null : new TileStyle.Builder().setStyle(syle).build();
        if (desc != null) {
          TileParams params = new TileParams();
          params.setStyle(desc);
          // Only layouts with a known style contribute a tile here, so a tile that holds several
          // layouts can yield several styled copies.
          tileSet.add(tile.withParams(params));
        }
        
        synchronized (this) {
          if (styleKey.equals(selectedKey)) {
            TileParams params = new TileParams();
            params.setStyle(selectedTile);
            tileSet.add(tile.withParams(params));
          }
        }
        // For the active group, also collect the tiles styled with the
        // neighbouring entries of the group.
        if (desc != null && styleKey.equals(key)) {
          int ix = ss.indexOf(desc.getId());
          if (ix != -1) {
            List<StyleGroupEntry> scales = ss.getEntries();
            // The range covers the entries just before and after ix, clipped to the list: with ix
            // 0 and three entries, only index 1 is used.
            for (int i = Math.max(ix - 1, 0), limit = Math.min(ix + 1 + 1,
                scales.size()); i < limit; i++) {
              if (i != ix) {
                
                Projection projection;
                TileParams params = new TileParams();
                params.setStyle(TileStyle.fromId(scales.get(i).getId()));
                Projection styled = tile.withParams(params);
                // The neighbour copy is projected through the delegate for the camera's point of
                // view; if that gives null, the unprojected copy is kept.
                projection = projectTile(styled, state.getPointOfView());
                overlapTileSet.add(projection == null ? styled : projection);
              }
            }
          }
        }
      }
    }
    this.previousTiles = delegateTiles;
    // Built from a HashSet, so the returned list has no set order.
    this.tiles = new ArrayList<>(tileSet);
    this.overlapTiles = overlapTileSet;
    this.keys = keySet;
  }

  @Override
  public List<Projection> getTiles(CameraState state) {
    updateTiles(state);
    return this.tiles;
  }

  @Override
  public long getVersion() {
    return version;
  }
  
  public Set<Projection> getOverlapTiles(CameraState state) {
    updateTiles(state);
    return overlapTiles;
  }

  public Set<LabelSource.Key> getKeys(CameraState state) {
    updateTiles(state);
    return keys;
  }

  public LabelSource.Key findTileKey(CameraState state) {
    updateTiles(state);
    Projection tile = null;
    // Use the first tile whose bounds contain the camera target.
    for (Projection t : previousTiles) {
      if (t.getBounds().contains(state.getTarget())) {
        tile = t;
        break;
      }
    }
    // Layouts come only from the cache, so a tile whose layouts were never cached, or were
    // evicted, gives null.
    Collection<LabelLayout> layouts = sourceCache.get(tile);
    if (layouts == null) {
      return null;
    }

    c point = state.getTarget();
    double scale = state.getPreciseZoom();
    double tolerance = 8.0;
    // Beyond zoom 19 the 8 m tolerance halves with each zoom level: 4 m at zoom 20, 2 m at zoom
    // 21.
    if (scale > 19.0) {
      tolerance /= Math.pow(2, scale - 19.0);
    }
    // The tolerance is in meters; h() is world units per meter at the point's latitude.
    TileKey hint = TileKey.around(point, (int) (point.h() * tolerance));
    LabelSource.Key match = null;
    float dist = 0.0f;
    // Pick the nearest layout that intersects the area around the target.
    for (LabelLayout layout : layouts) {
      if (layout.intersects(hint)) {
        float pdist = layout.getShape().b(point);
        // The first intersecting layout sets dist; after that only a strictly smaller distance
        // replaces the match, so ties keep the earlier layout.
        if (match == null || pdist < dist) {
          match = layout.getKey();
          dist = pdist;
        }
      }
    }
    return match;
  }
  
  public void markDirty() {
    this.dirty = true;
  }
  
  public synchronized void select(LabelSource.Key key, LabelStyle style) {
    this.selectedKey = key;
    this.selectedTile = new TileStyle.Builder().setStyle(style).build();
    // Marking dirty makes the next updateTiles rebuild even when the delegate's tiles are
    // unchanged, so the selection style is applied.
    markDirty();
  }
  
  public synchronized void clearSelection() {
    this.selectedKey = null;
    this.selectedTile = null;
    markDirty();
  }

  @Override
  public Projection projectTile(Projection tile, c pov) {
    return delegate.projectTile(tile, pov);
  }
  
  @Override
  public float getScale(c pov) {
    return delegate.getScale(pov);
  }
  
  @Override
  public List<Projection> getAllTiles(int zoom, c pov) {
    // Returns an empty list for any mask and point of view, without consulting the delegate.
    return Collections.emptyList();
  }


}
