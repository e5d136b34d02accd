package com.google.android.m4b.maps.ct;

/**
 * A request made by an activity requester, for results of type T; nothing is called on it.
 */
public interface c<T> {
}
