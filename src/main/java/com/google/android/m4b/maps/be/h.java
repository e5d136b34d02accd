package com.google.android.m4b.maps.be;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;

import java.util.Set;

/**
 * Picks what a draw pass of a tile layer draws (the indoor levels or buildings in a()) and sets up
 * the GL state for it: once per pass, then once per tile drawn.
 */
public interface h extends Comparable {

  /**
   * A tile is drawn by a visitor whose set holds the tile's indoor level id.
   */
  Set<? extends com.google.android.m4b.maps.labels.LabelSource> a();

  /**
   * Called once per pass, before any of its tiles.
   */
  void a(MapView mapView, ViewState tile);

  /**
   * @param miles the distance from the eye to the tile
   */
  void a(MapView mapView, CameraState camera, ViewState tile, double miles);
}
