package com.google.android.m4b.maps.common;

/**
 * One fetch from the server, as told to a FetchObserver.
 */
public final class FetchRecord {
}
