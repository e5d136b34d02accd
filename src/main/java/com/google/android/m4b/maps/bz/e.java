package com.google.android.m4b.maps.bz;

/**
 * The map view's indoor part, as the map's delegate sees it.
 */
public interface e {
}
