package com.google.android.m4b.maps.av;

import com.google.android.m4b.maps.shapes.TileParam;

/**
 * The markers a map spotlights, carried by the tiles as their spotlight param.
 */
public final class n implements TileParam {

  /**
   * getType always gives SPOTLIGHT_DIFFTILE, so putting this on a layer replaces the spotlight
   * that was there.
   */
  private final com.google.android.m4b.maps.q.b a;

  public n(com.google.android.m4b.maps.q.b markers) {
    this.a = markers;
  }

  @Override
  public Type getType() {
    return Type.SPOTLIGHT_DIFFTILE;
  }
}
