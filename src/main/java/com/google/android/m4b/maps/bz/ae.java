package com.google.android.m4b.maps.bz;

/**
 * The options the map view hands on to the tile layers it builds.
 */
public final class ae {
}
