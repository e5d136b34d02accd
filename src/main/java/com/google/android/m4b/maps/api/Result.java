package com.google.android.m4b.maps.api;

/**
 * The outcome of a client's call.
 */
public interface Result {
}
