package com.google.android.m4b.maps.as;

import com.google.android.m4b.maps.labellayout.LabelLayout;
import com.google.android.m4b.maps.labellayout.LabelLayoutSource;
import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.labels.LabelStyle;
import com.google.android.m4b.maps.shapes.Projection;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The indoor buildings' source: the level chosen for each building, and the buildings' layouts in
 * each tile. Choosing a level tells the listeners which building it was chosen for. The layouts
 * come with the indoor tile data, which no service sends in this build, so there are none.
 */
public final class c implements LabelLayoutSource {

  /**
   * Told when a building's level is chosen.
   */
  public interface a_2 {
    void a(com.google.android.m4b.maps.bz.b building);
  }

  /**
   * Copy-on-write lets listeners be added or removed while they are being told, and lets the loop
   * run without holding this lock.
   */
  private final List<a_2> listeners = new CopyOnWriteArrayList<a_2>();
  private final Map<LabelSource.Key, LabelStyle> chosen =
      new HashMap<LabelSource.Key, LabelStyle>();

  c() {
  }

  public void a(a_2 listener) {
    listeners.add(listener);
  }

  public void b(a_2 listener) {
    listeners.remove(listener);
  }

  @Override
  public Collection<LabelLayout> getLayouts(Projection tile) {
    // No indoor layouts reach this source, so every tile has none.
    return EMPTY;
  }

  /** The level chosen for the building, or null when none was. */
  public synchronized LabelStyle a(LabelSource.Key building) {
    return chosen.get(building);
  }

  /** Chooses the level to show for the building. */
  public void a(com.google.android.m4b.maps.bz.b building, LabelSource.Key level) {
    // Only the map write is locked. Listeners run after the lock is released.
    synchronized (this) {
      // The map is keyed by the building's key, so a later choice for the same building replaces
      // the earlier one.
      chosen.put(building.a(), new LabelStyle(level));
    }
    for (a_2 listener : listeners) {
      listener.a(building);
    }
  }
}
