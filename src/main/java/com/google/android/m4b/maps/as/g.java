package com.google.android.m4b.maps.as;

import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.TileParam;
import com.google.android.m4b.maps.shapes.TileStyle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a label state per indoor tile. A tile without an indoor level gets the shared default
 * state a; the listeners are told when a tile gets a state of its own.
 */
public final class g {

  /**
   * Told when a tile got a new state.
   */
  public interface a_2 {
    void c();
  }

  /**
   * This is the one state for every tile with no indoor param. Its level is null.
   */
  public static final f a = new f(null);

  private final List<a_2> listeners = new CopyOnWriteArrayList<a_2>();
  private final Map<Projection, f> states = new HashMap<Projection, f>();

  public void a(a_2 listener) {
    listeners.add(listener);
  }

  public void b(a_2 listener) {
    listeners.remove(listener);
  }

  /** The state of the tile, made when it has none yet. */
  public f a(Projection tile) {
    TileStyle indoor = (TileStyle) tile.resolve(TileParam.Type.INDOOR);
    if (indoor == null) {
      return a;
    }
    f state;
    // The lookup and the insert share one lock, so two threads can't make two states for the same
    // tile.
    synchronized (this) {
      state = states.get(tile);
      if (state != null) {
        return state;
      }
      state = new f(indoor.getId());
      states.put(tile, state);
    }
    // Listeners run outside the lock, and only when a new state was made.
    for (a_2 listener : listeners) {
      listener.c();
    }
    return state;
  }
}
