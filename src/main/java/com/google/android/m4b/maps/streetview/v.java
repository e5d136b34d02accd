package com.google.android.m4b.maps.streetview;

/**
 * The model of a shape that the overlay manager draws with its own overlay.
 */
public interface v {

  String b();

  /** The z-index. */
  float h();

  /**
   * The overlay that draws the model.
   */
  interface a_2 {

    /** Removes the overlay from the map. */
    void a();
  }
}
