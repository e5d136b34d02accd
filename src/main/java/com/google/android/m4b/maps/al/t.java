package com.google.android.m4b.maps.al;

import android.content.res.Resources;

/**
 * The map view as the overlay manager {@link k} sees it.
 */
public interface t {

  Resources getResources();

  /** Asks for a new frame. */
  void b();

  /** Sets the receiver of the map's shape events; null clears it. */
  void a(t.a_2 interceptor);

  /**
   * Receives the map's shape events.
   */
  interface a_2 {
  }
}
