package com.google.android.m4b.maps.shapes;

/**
 * One level of an indoor building.
 */
public interface bc {

  /** Above ground when positive, below when negative. */
  int f();
}
