package com.google.android.m4b.maps.be;

import com.google.android.m4b.maps.overlay.MapTile;

import java.util.Set;

/**
 * One draw pass of a tile layer: its kind, the visitors whose levels it draws and the visitors
 * that only take part in its setup. The pass is the tile of the ViewState the layer draws with.
 */
public final class g implements MapTile {

  /**
   * The kinds of pass, in the order the indoor layer adds them.
   */
  public enum a_2 {
    UNDERGROUND_MODE_MASK,
    ANIMATED_ELEVATED_COLOR,
    UNDERGROUND_COLOR,
    ELEVATED_COLOR,
    DROP_SHADOWS_INNER,
    DROP_SHADOWS_OUTER,
    UNDERGROUND_STENCIL
  }

  /**
   * The same pass kind can appear with different visitor sets.
   */
  private final a_2 type;
  private final Set<h> drawn;
  private final Set<h> setupOnly;

  g(a_2 type, Set<h> drawn, Set<h> setupOnly) {
    this.type = type;
    // The sets are kept as given, not copied, so they must not change after the pass is built.
    this.drawn = drawn;
    this.setupOnly = setupOnly;
  }

  public a_2 b() {
    return type;
  }

  /** The visitors whose levels this pass draws; with none, it draws every tile of the layer. */
  Set<h> c() {
    return drawn;
  }

  /** The visitors that are set up with this pass but pick no tiles. */
  Set<h> d() {
    return setupOnly;
  }

  @Override
  public Object getData() {
    // The kind is the data, which lets a pass be told apart through MapTile.
    return type;
  }
}
