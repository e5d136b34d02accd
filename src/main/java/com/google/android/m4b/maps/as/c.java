package com.google.android.m4b.maps.as;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The level chosen for each indoor building. Choosing one tells the listeners which building it
 * was chosen for.
 */
public final class c {

  /**
   * Told when a building's level is chosen.
   */
  public interface a_2 {
    void a(com.google.android.m4b.maps.bz.b building);
  }

  private final List<a_2> listeners = new CopyOnWriteArrayList<a_2>();
  private final Map<com.google.android.m4b.maps.af.a_2, com.google.android.m4b.maps.af.c> chosen =
      new HashMap<com.google.android.m4b.maps.af.a_2, com.google.android.m4b.maps.af.c>();

  c() {
  }

  public void a(a_2 listener) {
    listeners.add(listener);
  }

  public void b(a_2 listener) {
    listeners.remove(listener);
  }

  /** The level chosen for the building, or null when none was. */
  public synchronized com.google.android.m4b.maps.af.c a(com.google.android.m4b.maps.af.a_2 building) {
    return chosen.get(building);
  }

  /** Chooses the level to show for the building. */
  public void a(com.google.android.m4b.maps.bz.b building, com.google.android.m4b.maps.af.a_2.c level) {
    synchronized (this) {
      chosen.put(building.a(), new com.google.android.m4b.maps.af.c(building.a(), level));
    }
    for (a_2 listener : listeners) {
      listener.a(building);
    }
  }
}
