package com.google.android.m4b.maps.q;

/**
 * The markers Projection.fillTile passes on to the tile's params. Only the type is used here; the
 * schema code gives it its values.
 */
public final class Markers {
}
