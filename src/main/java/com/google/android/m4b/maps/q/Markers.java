package com.google.android.m4b.maps.q;

/**
 * A tile request message that tile params are written into (Projection.fillTile). Its fields
 * and values come with the schema runtime.
 */
public final class Markers {
}
