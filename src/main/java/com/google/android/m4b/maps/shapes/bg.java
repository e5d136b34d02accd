package com.google.android.m4b.maps.shapes;

/**
 * A vector tile feature of type 8 or 11, which the tile renderer labels when it has labels.
 */
public interface bg extends ax {

  /** The number of labels. */
  int c();
}
