package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.shapes.RenderParams;

/**
 * Gives the zoom levels a kind of tiles has at a point of the world.
 */
public interface StyleInfoProvider {

  /**
   * Looked up per point, so a kind's served zooms may differ from place to place.
   */
  StyleInfo getStyleInfo(c point, RenderParams params);
}
