package com.google.android.m4b.maps.client;

/**
 * Receives the state changes of a client made by a ClientFactory.
 */
public interface ClientListener {
}
