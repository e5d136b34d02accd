package com.google.android.m4b.maps.bz;

/**
 * The options the map was created with, which the tile layers are built for.
 */
public class ae {
}
