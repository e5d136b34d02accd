package com.google.android.m4b.maps.au;

/**
 * The options the map was launched with, which the marker manager and the tile provider are
 * built with.
 */
public final class f {
}
