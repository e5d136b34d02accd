package com.google.android.m4b.maps.listeners;

/**
 * A request to load a panorama.
 */
public interface LoadRequest {
}
