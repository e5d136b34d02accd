package com.google.android.m4b.maps.shapes;

/**
 * One style of a {@link StyleGroup}, known by its id.
 */
public final class StyleGroupEntry {

  private final int id;

  public StyleGroupEntry(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }
}
