package com.google.android.m4b.maps.streetview;

/**
 * Holds the map view's settings part.
 */
public interface av {

  /**
   * The map view's UI settings.
   */
  interface a_2 {

    /** UiSettings.a's switch. */
    void a(boolean enabled);

    /** Shows or hides the my-location button. */
    void b(boolean enabled);
  }
}
