package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.tile.TileInfo;

/**
 * A label on the map that can be picked by a touch.
 */
public interface MapPolicy {

  /**
   * How far the label is from the touched screen point; lower is nearer, and
   * {@link Integer#MAX_VALUE} means out of reach.
   */
  int computeScore(float x, float y, CameraState camera);

  /**
   * Importance; a higher weight is picked first.
   */
  float getWeight();

  /**
   * Where the label is on the map.
   */
  d getPosition();

  /**
   * The tile the label came with, or null.
   */
  TileInfo getTileInfo();

  boolean isInView(CameraState camera);

  /**
   * What a bubble for the label shows.
   */
  Object getContent();

  /**
   * Called when something, such as a bubble, starts holding the label; release when it stops.
   */
  void acquire();

  /**
   * Call it once for each earlier acquire, when the holder stops holding the label.
   */
  void release();
}
