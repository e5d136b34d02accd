package com.google.android.m4b.maps.common;

/**
 * Told of each fetch from the server.
 */
public abstract class FetchObserver {
  /**
   * Called for each fetch; what to keep of the record is the subclass's choice.
   */
  public abstract void recordFetch(FetchRecord fetchRecord);
}
