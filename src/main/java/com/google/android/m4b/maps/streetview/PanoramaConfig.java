package com.google.android.m4b.maps.streetview;

/**
 * Configuration the event logger is made with.
 */
public final class PanoramaConfig {
}
