package com.google.android.m4b.maps.shapes;

/**
 * One level of an indoor building.
 */
public interface bc {

  /** Above ground when positive, below when negative. */
  int f();

  /** The level's id. */
  com.google.android.m4b.maps.af.a_2.c b();
}
