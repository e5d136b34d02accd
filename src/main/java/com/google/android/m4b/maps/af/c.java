package com.google.android.m4b.maps.af;

/**
 * A level of a building, as chosen or shown for it.
 */
public final class c {

  private final a_2 building;
  private final a_2.c level;

  public c(a_2 building, a_2.c level) {
    this.building = building;
    this.level = level;
  }

  public a_2.c a() {
    return level;
  }

  public a_2 b() {
    return building;
  }
}
