package com.google.android.m4b.maps.ba;

import com.google.android.m4b.maps.label.LayerRenderer;
import com.google.android.m4b.maps.shapes.Projection;

/**
 * Stand-in for the tile store, which the map's tile server fills. That server is not part of this
 * build, so no tile ever arrives.
 */
public class c {

  /** The renderer of the given tile once it has arrived, or null; asking requests the tile. */
  public LayerRenderer a(Projection tile) {
    return null;
  }
}
