package com.google.android.m4b.maps.as;

import com.google.android.m4b.maps.labellayout.StyleProvider;
import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.labels.LabelStyle;
import com.google.android.m4b.maps.shapes.StyleGroup;
import com.google.android.m4b.maps.shapes.StyleGroupEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The indoor state of the map: the buildings in view (found in the indoor building cache by their
 * keys), the one in focus, the level shown for each building (its ground level until another is
 * switched to) and the drawing state of each level. The level chosen for a building (in g())
 * becomes the shown one when the layer switches to it; until then the chosen one is its style.
 */
public final class h implements StyleProvider {

  /**
   * Told when the buildings in view or the building in focus change.
   */
  public interface a_2 {
    void a(h state);
  }

  /**
   * A single state shared by the whole process.
   */
  private static final h INSTANCE = new h();

  private final List<a_2> listeners = new CopyOnWriteArrayList<a_2>();
  private final c chosen = new c();
  private final Map<LabelSource.Key, LabelStyle> shown = new HashMap<LabelSource.Key, LabelStyle>();
  private final Map<LabelSource.Key, e> levelStates = new HashMap<LabelSource.Key, e>();
  /**
   * This set is replaced whole and never changed in place. Readers can iterate it and compare it
   * while holding the lock.
   */
  private Set<LabelSource.Key> inView = Collections.emptySet();
  private StyleGroup focused;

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
  @Override
  public synchronized StyleGroup getActiveGroup() {
    return focused;
  }

  /** Focuses the building in view with the key; null, or a key of none, clears the focus. */
  public void c(LabelSource.Key key) {
    synchronized (this) {
      // A building that is not in view, or not in the cache, is never focused.
      StyleGroup found = key == null ? null : building(key);
      if (found != null && !inView.contains(found.getKey())) {
        found = null;
      }
      // The check is by identity. An unchanged focus tells no one.
      if (found == focused) {
        return;
      }
      focused = found;
    }
    // Listeners are told after the lock is released.
    changed();
  }

  /** Sets the keys of the buildings in view; null clears them. */
  public void a(Set<LabelSource.Key> keys) {
    // The caller's set is copied, so later changes to it have no effect here. The same contents
    // compare equal and tell no one.
    Set<LabelSource.Key> next =
        keys == null ? Collections.<LabelSource.Key>emptySet() : new HashSet<LabelSource.Key>(keys);
    synchronized (this) {
      if (next.equals(inView)) {
        return;
      }
      inView = next;
    }
    changed();
  }

  private void changed() {
    for (a_2 listener : listeners) {
      listener.a(this);
    }
  }

  /**
   * This may return null when the building is not cached. Callers check for that.
   */
  private static StyleGroup building(LabelSource.Key key) {
    return com.google.android.m4b.maps.ax.d.a().a(key);
  }

  /**
   * Keys whose building is not cached are skipped.
   */
  private List<StyleGroup> buildingsInView() {
    List<StyleGroup> buildings = new ArrayList<StyleGroup>();
    for (LabelSource.Key key : inView) {
      StyleGroup building = building(key);
      if (building != null) {
        buildings.add(building);
      }
    }
    return buildings;
  }

  /** The buildings in view. */
  public synchronized List<com.google.android.m4b.maps.bz.b> d() {
    List<com.google.android.m4b.maps.bz.b> result =
        new ArrayList<com.google.android.m4b.maps.bz.b>();
    for (StyleGroup building : buildingsInView()) {
      result.add(new com.google.android.m4b.maps.bz.b(building.getKey()));
    }
    return result;
  }

  /** The current level of each building in view. */
  public synchronized List<com.google.android.m4b.maps.bz.c> e() {
    List<com.google.android.m4b.maps.bz.c> result =
        new ArrayList<com.google.android.m4b.maps.bz.c>();
    for (StyleGroup building : buildingsInView()) {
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
    for (StyleGroup building : buildingsInView()) {
      LabelStyle level = a(building.getKey());
      if (level != null) {
        // The state is made when missing. A running fade is kept, and the level is treated as
        // incoming.
        result.add(a(level.getId(), true, false, false));
      }
    }
    return result;
  }

  /** The level shown for the building: the one last switched to, else its ground level. */
  public synchronized LabelStyle a(LabelSource.Key key) {
    LabelStyle level = shown.get(key);
    StyleGroup building = building(key);
    // A level already switched to is returned even when the building has left the cache. The
    // result is null when there is neither.
    if (level != null || building == null) {
      return level;
    }
    // The first entry is the fallback, and any entry on level 0 replaces it, the last such one
    // winning. Levels -1, 2, 0 give 0, and levels 1, 2 give 1. A building with no entries gives
    // null. The result is not stored in shown.
    for (StyleGroupEntry entry : building.getEntries()) {
      if (level == null || entry.getId().getLevelNumber() == 0) {
        level = new LabelStyle(entry.getId());
      }
    }
    return level;
  }

  /** The current level of the building: the one chosen for it, else the one shown. */
  @Override
  public LabelStyle getStyle(LabelSource.Key key) {
    // A chosen level outranks the shown one, even before the layer switches to it.
    LabelStyle level = chosen.a(key);
    return level != null ? level : a(key);
  }

  public com.google.android.m4b.maps.bz.c b(com.google.android.m4b.maps.bz.b building) {
    return levelOf(getStyle(building.a()));
  }

  public com.google.android.m4b.maps.bz.c b(StyleGroup building) {
    return levelOf(getStyle(building.getKey()));
  }

  private static com.google.android.m4b.maps.bz.c levelOf(LabelStyle level) {
    return level == null ? null : new com.google.android.m4b.maps.bz.c(level.getId());
  }

  /** Whether the two are the same level. */
  public boolean b(LabelStyle level, LabelStyle other) {
    // Neither level may be null.
    return level.getId().equals(other.getId());
  }

  /** Shows newLevel, in its building, in place of oldLevel. */
  public synchronized void a(LabelStyle newLevel, LabelStyle oldLevel) {
    // The level's building must be in the cache here. Shown levels are kept one per building,
    // keyed by the building the cache finds for the level's id.
    shown.put(building(newLevel.getId()).getKey(), newLevel);
  }

  /**
   * The drawing state of the level.
   *
   * @param create whether to make one when the level has none
   * @param fresh whether a new one replaces the one it has
   * @param outgoing whether the level is being switched away from
   */
  public synchronized e a(LabelSource.Key level, boolean create, boolean fresh, boolean outgoing) {
    e state = levelStates.get(level);
    // fresh replaces an existing state and drops its fade. The result is null when there is none
    // and create is false.
    if ((state == null && create) || fresh) {
      state = new e(level, outgoing);
      levelStates.put(level, state);
    }
    return state;
  }

  /** Drops the drawing states of the levels no longer shown, once a switch is over. */
  public synchronized void b() {
    // Only shown levels count. The state of a level that is chosen but not yet switched to is
    // dropped too.
    Set<LabelSource.Key> showing = new HashSet<LabelSource.Key>();
    for (StyleGroup building : buildingsInView()) {
      LabelStyle level = a(building.getKey());
      if (level != null) {
        showing.add(level.getId());
      }
    }
    // Only the map's entries go. A state someone still holds keeps working but is no longer found
    // here.
    levelStates.keySet().retainAll(showing);
  }
}
