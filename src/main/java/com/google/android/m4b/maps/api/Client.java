package com.google.android.m4b.maps.api;

/**
 * A connection to a service whose calls end in results of type T.
 */
public interface Client<T extends Result> {
}
