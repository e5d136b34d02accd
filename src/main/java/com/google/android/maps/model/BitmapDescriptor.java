/*
 * Wraps a single non-null ILocationCallback value, rejecting null at construction with a
 * NullPointerException, and returns it unchanged from getValue.
 */
package com.google.android.maps.model;

import com.google.android.m4b.maps.common.Preconditions;
import com.google.android.m4b.maps.wrapper.ILocationCallback;

public final class BitmapDescriptor {
  private final ILocationCallback value;
  public BitmapDescriptor(ILocationCallback value) {
    this.value = Preconditions.checkNotNull(value);
  }
  public final ILocationCallback getValue() {
    return value;
  }
}
