package com.google.android.m4b.maps.bz;

import com.google.android.m4b.maps.shapes.RenderParams;

/**
 * Map parameters; they give the kind of tiles the map view's tile layer is built over.
 */
public interface w {

  RenderParams c();
}
