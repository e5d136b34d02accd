package com.google.android.m4b.maps.common;

/**
 * Makes sure an API object is used on the main thread.
 */
public final class ThreadChecker {
  public void checkThread() {
    // Every caller gets the same message when it is off the main thread.
    Preconditions.checkMainThread("Not on the main thread");
  }
}
