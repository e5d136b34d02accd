package com.google.android.m4b.maps.api;

import com.google.android.m4b.maps.common.Status;

/**
 * The outcome of a client's call.
 */
public interface Result {

  /**
   * The status the call ended with.
   */
  Status getStatus();
}
