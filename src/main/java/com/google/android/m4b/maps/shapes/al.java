package com.google.android.m4b.maps.shapes;

/**
 * A vector tile: its features in drawing order, with the tables the features index into.
 */
public interface al extends TileLayer {

  /** The tile's draw priority. */
  int h();

  /** The names of the tile's features. */
  String[] g();

  int d();

  /** The table the features' name indices point into. */
  String[] i();

  /** A cursor over the features, in order. */
  FeatureList.Cursor l();

  ax a(int index);

  /** When the tile's data was fetched, in milliseconds, or -1. */
  long n();
}
