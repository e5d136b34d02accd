package com.google.android.m4b.maps.shapes;

/**
 * A feature of a vector tile: read from the tile data, and labelled by its rank.
 */
public interface ax extends Feature, TileFeature {
}
