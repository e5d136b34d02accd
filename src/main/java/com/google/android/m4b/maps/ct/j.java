package com.google.android.m4b.maps.ct;

/**
 * The result type of an activity request; nothing is called on it.
 */
public interface j {
}
