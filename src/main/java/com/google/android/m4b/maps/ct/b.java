package com.google.android.m4b.maps.ct;

/**
 * The first argument of an activity request; nothing is called on it.
 */
public interface b {
}
