package com.google.android.m4b.maps.location;

/**
 * A single factory method that takes the callback and scheduler for the request.
 */
public interface ActivityRequester {

  public com.google.android.m4b.maps.ct.c<com.google.android.m4b.maps.ct.j> createRequest(
      com.google.android.m4b.maps.ct.b ct, RequestCallback callback, RequestScheduler scheduler);
}
