package com.google.android.m4b.maps.bd;

/**
 * The tiles and resources the map's layers draw from.
 */
public final class g {
}
