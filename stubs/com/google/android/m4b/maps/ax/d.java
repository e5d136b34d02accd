package com.google.android.m4b.maps.ax;

import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.shapes.StyleGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the indoor building cache, which the indoor map service fills with the buildings it
 * sends. That service is not part of this build; the cache holds the buildings put in it.
 */
public final class d {

  private static final d INSTANCE = new d();

  private final List<StyleGroup> buildings = new ArrayList<StyleGroup>();

  private d() {}

  /** The shared cache. */
  public static d a() {
    return INSTANCE;
  }

  /** Keeps the building, as the service does when the building's data arrives. */
  public synchronized void a(StyleGroup building) {
    buildings.add(building);
  }

  /** The building that has the given key, or a level of that key; null when none has. */
  public synchronized StyleGroup a(LabelSource.Key key) {
    for (StyleGroup building : buildings) {
      if (building.getKey().equals(key) || building.getEntry(key) != null) {
        return building;
      }
    }
    return null;
  }
}
