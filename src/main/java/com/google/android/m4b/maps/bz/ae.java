package com.google.android.m4b.maps.bz;

/**
 * The client parameters the map's tile layers are built with.
 */
public interface ae {
}
