package com.google.android.m4b.maps.objects;

/**
 * An object of the map's API (a marker, a shape) that a selectable label may stand for.
 */
public interface MapObject {
}
