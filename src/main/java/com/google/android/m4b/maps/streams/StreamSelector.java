package com.google.android.m4b.maps.streams;

/**
 * Chooses which streams of map data are shown.
 */
public interface StreamSelector {

  /**
   * True to hide the stream with this id.
   */
  boolean isExcluded(int streamId);
}
