package com.google.android.m4b.maps.cache2;

import com.google.android.m4b.maps.overlay.StyleInfoProvider;

/**
 * The map's configuration, as far as tile selection reads it.
 */
public interface MapConfig {

  /**
   * The style source that tile selection consults for this map.
   */
  StyleInfoProvider getStyleInfoProvider();
}
