package com.google.android.m4b.maps.location;

/**
 * The callback handed to an activity request; nothing is called on it.
 */
public interface RequestCallback {
}
