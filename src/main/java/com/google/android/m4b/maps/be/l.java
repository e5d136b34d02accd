package com.google.android.m4b.maps.be;

import android.content.res.Resources;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.label.LayerRenderer;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.overlay.Overlay;
import com.google.android.m4b.maps.overlay.OverlayEvent;
import com.google.android.m4b.maps.overlay.RenderListener;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.TileParam;
import com.google.android.m4b.maps.shapes.TileParams;
import com.google.android.m4b.maps.shapes.TileStyle;
import com.google.android.m4b.maps.tiles.DefaultTileSelectorFactory;
import com.google.android.m4b.maps.tiles.TileSelector;
import com.google.android.m4b.maps.tiles.TileSelectorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A layer of map tiles. Each frame it asks its store for the renderers of the tiles its selector
 * picks, and for the tiles it wants ahead of need, and draws the first in the passes it adds. The tile selector is made once a render listener is set.
 */
public class l extends Overlay {
  /** Told when what the layer shows changes. */
  protected RenderListener a;
  /** Set by a subclass when it skipped drawing a pass; prepare clears it. */
  protected boolean b;
  /** The label group of this layer's labels. */
  protected final LabelGroup c = new LabelGroup();

  private final RenderParams params;
  private final com.google.android.m4b.maps.ba.c store;
  private final TileSelectorFactory selectorFactory;
  private final int tileSize;
  private final OverlayEvent type;
  private final MapConfig config;
  /**
   * Null until a render listener is set. Until then prepare picks no tiles.
   */
  private TileSelector selector;
  /** The params the layer's tiles carry beside the kind, such as the spotlight. */
  private final TileParams extra = new TileParams();
  private com.google.android.m4b.maps.shapes.ap style;
  private final List<LayerRenderer> renderers = new ArrayList<LayerRenderer>();

  /**
   * Only the params, store, selector factory, tile size, type and config are used here; the other
   * values are the renderer's.
   */
  protected l(RenderParams params, com.google.android.m4b.maps.ba.c store,
      TileSelectorFactory selectorFactory, int tileSize, int numLevels, int maxPasses,
      OverlayEvent type, int width, int height, boolean a1, boolean a2, boolean a3, boolean a4,
      boolean a5, boolean a6, MapConfig config) {
    this.params = params;
    this.store = store;
    this.selectorFactory = selectorFactory;
    this.tileSize = tileSize;
    this.type = type;
    this.config = config;
  }

  /** A base tile layer, whose tiles come from the map's tile store. */
  public static l a(RenderParams params, Resources resources,
      com.google.android.m4b.maps.bz.ae options, MapConfig config, String styleKey) {
    // The tiles' own kind serves as the style.
    return a(params, params, resources, options, config, styleKey);
  }

  /**
   * A base tile layer of the given kind, drawn in the style of styleParams; the style is the
   * renderer's, so only the kind is kept here.
   */
  public static l a(RenderParams params, RenderParams styleParams, Resources resources,
      com.google.android.m4b.maps.bz.ae options, MapConfig config, String styleKey) {
    return new l(params, new com.google.android.m4b.maps.ba.c(), new DefaultTileSelectorFactory(),
        256, 1, 1, OverlayEvent.BASE, 256, 256, false, false, false, false, false, false, config);
  }

  /** A layer of the given kind with no style key. */
  public static l a(RenderParams params, Resources resources,
      com.google.android.m4b.maps.bz.ae options, MapConfig config) {
    return a(params, resources, options, config, null);
  }

  /** A layer of the given kind with no style key, as the map types over the base take it. */
  public static l b(RenderParams params, Resources resources,
      com.google.android.m4b.maps.bz.ae options, MapConfig config) {
    return a(params, resources, options, config, null);
  }

  /** The traffic layer. */
  public static m a(Resources resources, RenderParams params,
      com.google.android.m4b.maps.bz.ae options, MapConfig config) {
    // The traffic layer reports OverlayEvent.BASE, just as the base layer does.
    return new m(params, new com.google.android.m4b.maps.ba.c(), new DefaultTileSelectorFactory(),
        config);
  }

  /** The indoor building layer, which follows the given indoor state. */
  public static l a(Resources resources, com.google.android.m4b.maps.as.h state,
      com.google.android.m4b.maps.bz.ae options, MapConfig config) {
    return new as(new com.google.android.m4b.maps.ba.c(), new DefaultTileSelectorFactory(), 256, 1,
        0, OverlayEvent.INDOOR, 0, state, config);
  }

  @Override
  public OverlayEvent getType() {
    return type;
  }

  @Override
  public void setListener(MapView mapView, RenderListener listener) {
    this.a = listener;
    if (this.selector == null) {
      // The selector is made only once, on the first listener. The supplier reads extra when it is
      // called, not now, so params put or removed later are still seen.
      a(selectorFactory.createSelector(params, tileSize, false, () -> extra.with(params), config));
    }
  }

  /** The kind of tiles of this layer. */
  public RenderParams k() {
    return params;
  }

  /** Takes the custom style the layer's tiles are drawn in. */
  public void a(com.google.android.m4b.maps.shapes.ap style) {
    this.style = style;
  }

  /** Puts a param on the layer's tiles, in place of the one of its kind. */
  public void a(TileParam param) {
    // A param replaces the one of its kind already on the tiles.
    extra.put(param);
  }

  /** Takes the param of the kind off the layer's tiles. */
  public void a(TileParam.Type type) {
    extra.remove(type);
  }

  /** Takes the tile selector this layer picks its tiles with. */
  protected void a(TileSelector selector) {
    this.selector = selector;
  }

  /** Tiles to ask the store for ahead of need, beside the ones drawn; the plain layer has none. */
  protected Set<Projection> a(CameraState camera) {
    // Overrides return tiles to load early. They are only asked for, never drawn.
    return Collections.emptySet();
  }

  /** The renderers of the tiles of the last frame. */
  protected final List<LayerRenderer> j() {
    return renderers;
  }

  @Override
  public boolean prepare(CameraState camera, MapView mapView) {
    // A new frame starts with no skipped pass.
    this.b = false;
    // The last frame's renderers are dropped. The order is prepare, then drawLayer once per pass,
    // then draw, which unbinds them.
    renderers.clear();
    if (selector != null) {
      for (Projection tile : selector.getTiles(camera)) {
        // The store has no renderer for a tile that isn't ready, so that tile is skipped this
        // frame.
        LayerRenderer renderer = store.a(tile);
        if (renderer != null) {
          renderers.add(renderer);
        }
      }
    }
    // The result is not used. The call only asks the store for the tile.
    for (Projection tile : a(camera)) {
      store.a(tile);
    }
    // Always true, even when no tile was found.
    return true;
  }

  /**
   * Puts this layer's draw passes in passes when they changed, and says whether it did. The plain
   * layer adds none of its own.
   */
  public boolean a(List<g> passes) {
    // false means the passes did not change.
    return false;
  }

  /**
   * A pass with no drawing visitors draws every tile.
   */
  protected final g a(g.a_2 type) {
    return new g(type, Collections.<h>emptySet(), Collections.<h>emptySet());
  }

  protected final g a(g.a_2 type, h visitor) {
    return new g(type, Collections.singleton(visitor), Collections.<h>emptySet());
  }

  protected final g a(g.a_2 type, Set<h> drawn, Set<h> setupOnly) {
    return new g(type, drawn, setupOnly);
  }

  /**
   * Draws the pass that is the tile of state: sets up all its visitors, then draws the tiles whose
   * indoor level one of its drawing visitors picks (every tile when it has none).
   */
  @Override
  public void drawLayer(MapView mapView, CameraState camera, ViewState state) {
    g pass = (g) state.getTile();
    // Every visitor sets up the pass before any tile is drawn.
    for (h visitor : pass.c()) {
      visitor.a(mapView, state);
    }
    for (h visitor : pass.d()) {
      visitor.a(mapView, state);
    }
    for (LayerRenderer renderer : renderers) {
      Projection tile = renderer.getViewport();
      // A pass without drawing visitors draws each tile with no per-tile setup.
      if (!pass.c().isEmpty()) {
        TileStyle indoor = (TileStyle) tile.resolve(TileParam.Type.INDOOR);
        h picker = null;
        // When several visitors pick the tile's level, the last one wins. A tile with no indoor
        // param is never picked.
        for (h visitor : pass.c()) {
          if (indoor != null && visitor.a().contains(indoor.getId())) {
            picker = visitor;
          }
        }
        // Tiles of levels no visitor picks are left out of this pass.
        if (picker == null) {
          continue;
        }
        picker.a(mapView, camera, state, camera.getDistanceTo(tile.getOrigin(), true));
      }
      renderer.draw(mapView, camera, state);
    }
  }

  /** Releases the renderers of the last frame. */
  @Override
  public void draw(MapView mapView) {
    // Once this runs, drawLayer draws nothing until the next prepare.
    for (LayerRenderer renderer : renderers) {
      renderer.unbind(mapView);
    }
    renderers.clear();
  }

  /**
   * Told that the tiles this layer picked may be out of date (a) or that what it draws changed
   * (b); the plain layer picks its tiles each frame and has nothing to redo.
   */
  public void a() {
  }

  public void b() {
  }

  /** Steps this layer's animations; 2 asks for another frame. */
  public int b(CameraState camera) {
    // 0 asks for no further frame.
    return 0;
  }

  /** The label groups of this layer, when it has its own. */
  public u l() {
    return null;
  }

  /** The viewport this layer keeps to, when it has its own. */
  public ViewportState m() {
    return null;
  }
}
