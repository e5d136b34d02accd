package com.google.android.m4b.maps.shapes;

/**
 * An indoor building, with its levels.
 */
public interface bb {

  /** The level of the given id, or null. */
  bc a(com.google.android.m4b.maps.af.a_2.c level);

  /** The levels, in order. */
  java.util.List<bc> b();

  /** The building's id. */
  com.google.android.m4b.maps.af.a_2 c();
}
