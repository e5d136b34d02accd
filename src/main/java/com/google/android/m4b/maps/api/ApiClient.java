package com.google.android.m4b.maps.api;

/**
 * The base client that other clients are created over.
 */
public interface ApiClient {
}
