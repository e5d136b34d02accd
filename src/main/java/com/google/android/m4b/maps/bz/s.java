package com.google.android.m4b.maps.bz;

import com.google.android.m4b.maps.streetview.br;
import com.google.android.m4b.maps.streetview.v;

/**
 * Adds shapes to the map; each call returns the overlay that draws the new shape.
 */
public interface s {

  br.a_2 a(br info);

  v.a_2 a(v info);

  /**
   * One model interface serves both shapes; isPolygon picks which one is drawn.
   */
  u.a_2 a(u info, boolean isPolygon);
}
