package com.google.android.m4b.maps.shapes;

/**
 * Collects the tiles a label placement run takes its features from.
 */
public interface as {
}
