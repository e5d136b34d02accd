package com.google.android.m4b.maps.as;

import com.google.android.m4b.maps.shapes.bb;
import com.google.android.m4b.maps.shapes.bc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The indoor state of the map: the buildings in view, the one in focus, the level shown for each
 * building (its ground level until another is switched to) and the drawing state of each level.
 * The level chosen for a building (in g()) becomes the shown one when the layer switches to it.
 */
public final class h {

  /**
   * Told when the buildings in view or the building in focus change.
   */
  public interface a_2 {
    void a(h state);
  }

  private static final h INSTANCE = new h();

  private final List<a_2> listeners = new CopyOnWriteArrayList<a_2>();
  private final c chosen = new c();
  private final Map<com.google.android.m4b.maps.af.a_2, com.google.android.m4b.maps.af.c> shown =
      new HashMap<com.google.android.m4b.maps.af.a_2, com.google.android.m4b.maps.af.c>();
  private final Map<com.google.android.m4b.maps.af.a_2.c, e> levelStates =
      new HashMap<com.google.android.m4b.maps.af.a_2.c, e>();
  private Set<bb> buildings = Collections.emptySet();
  private bb focused;

  public static h a() {
    return INSTANCE;
  }

  public void a(a_2 listener) {
    listeners.add(listener);
  }

  public void b(a_2 listener) {
    listeners.remove(listener);
  }

  /** The levels chosen for the buildings. */
  public c g() {
    return chosen;
  }

  /** The building in focus, or null. */
  public synchronized bb c() {
    return focused;
  }

  /** Focuses the building in view that has the level; null, or a level of none, clears it. */
  public void c(com.google.android.m4b.maps.af.a_2.c level) {
    bb found = null;
    synchronized (this) {
      for (bb building : buildings) {
        if (level != null && building.a(level) != null) {
          found = building;
        }
      }
      if (found == focused) {
        return;
      }
      focused = found;
    }
    changed();
  }

  /** Sets the buildings in view; null clears them. */
  public void a(Set<bb> inView) {
    Set<bb> next = inView == null ? Collections.<bb>emptySet() : new HashSet<bb>(inView);
    synchronized (this) {
      if (next.equals(buildings)) {
        return;
      }
      buildings = next;
    }
    changed();
  }

  private void changed() {
    for (a_2 listener : listeners) {
      listener.a(this);
    }
  }

  /** The buildings in view. */
  public synchronized List<com.google.android.m4b.maps.bz.b> d() {
    List<com.google.android.m4b.maps.bz.b> result = new ArrayList<com.google.android.m4b.maps.bz.b>();
    for (bb building : buildings) {
      result.add(new com.google.android.m4b.maps.bz.b(building.c()));
    }
    return result;
  }

  /** The current level of each building in view. */
  public synchronized List<com.google.android.m4b.maps.bz.c> e() {
    List<com.google.android.m4b.maps.bz.c> result = new ArrayList<com.google.android.m4b.maps.bz.c>();
    for (bb building : buildings) {
      com.google.android.m4b.maps.bz.c level = b(building);
      if (level != null) {
        result.add(level);
      }
    }
    return result;
  }

  /** The drawing states of the levels shown for the buildings in view. */
  public synchronized Set<e> f() {
    Set<e> result = new HashSet<e>();
    for (bb building : buildings) {
      com.google.android.m4b.maps.af.c level = a(building.c());
      if (level != null) {
        result.add(a(level.a(), true, false, false));
      }
    }
    return result;
  }

  /** The level shown for the building: the one last switched to, else its ground level. */
  public synchronized com.google.android.m4b.maps.af.c a(com.google.android.m4b.maps.af.a_2 id) {
    com.google.android.m4b.maps.af.c level = shown.get(id);
    if (level != null) {
      return level;
    }
    for (bb building : buildings) {
      if (building.c().equals(id)) {
        for (bc candidate : building.b()) {
          if (level == null || candidate.b().b() == 0) {
            level = new com.google.android.m4b.maps.af.c(id, candidate.b());
          }
        }
      }
    }
    return level;
  }

  /** The current level of the building: the one chosen for it, else the one shown. */
  public com.google.android.m4b.maps.af.c b(com.google.android.m4b.maps.af.a_2 id) {
    com.google.android.m4b.maps.af.c level = chosen.a(id);
    return level != null ? level : a(id);
  }

  public com.google.android.m4b.maps.bz.c b(com.google.android.m4b.maps.bz.b building) {
    return levelOf(b(building.a()));
  }

  public com.google.android.m4b.maps.bz.c b(bb building) {
    return levelOf(b(building.c()));
  }

  private static com.google.android.m4b.maps.bz.c levelOf(com.google.android.m4b.maps.af.c level) {
    return level == null ? null : new com.google.android.m4b.maps.bz.c(level.a());
  }

  /** Whether the two are the same level. */
  public boolean b(com.google.android.m4b.maps.af.c level, com.google.android.m4b.maps.af.c other) {
    return level.a().equals(other.a());
  }

  /** Shows newLevel in place of oldLevel. */
  public synchronized void a(com.google.android.m4b.maps.af.c newLevel, com.google.android.m4b.maps.af.c oldLevel) {
    shown.put(newLevel.b(), newLevel);
  }

  /**
   * The drawing state of the level.
   *
   * @param create whether to make one when the level has none
   * @param fresh whether a new one replaces the one it has
   * @param outgoing whether the level is being switched away from
   */
  public synchronized e a(com.google.android.m4b.maps.af.a_2.c level, boolean create, boolean fresh,
      boolean outgoing) {
    e state = levelStates.get(level);
    if ((state == null && create) || fresh) {
      state = new e(level, outgoing);
      levelStates.put(level, state);
    }
    return state;
  }

  /** Drops the drawing states of the levels no longer shown, once a switch is over. */
  public synchronized void b() {
    Set<com.google.android.m4b.maps.af.a_2.c> showing = new HashSet<com.google.android.m4b.maps.af.a_2.c>();
    for (bb building : buildings) {
      com.google.android.m4b.maps.af.c level = a(building.c());
      if (level != null) {
        showing.add(level.a());
      }
    }
    levelStates.keySet().retainAll(showing);
  }
}
