package com.google.android.m4b.maps.overlay;

/**
 * The features that the map looks up by layer, in drawing order.
 */
public interface SortedFeatures {
}
