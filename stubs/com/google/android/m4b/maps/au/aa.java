package com.google.android.m4b.maps.au;

/**
 * Stands in for the map's tile cache, which keeps the tiles fetched from the tile server; there
 * is no tile server here, so it holds nothing. The map view only passes it on.
 */
public final class aa {
}
