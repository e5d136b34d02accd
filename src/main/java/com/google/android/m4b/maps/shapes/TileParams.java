package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.q.Markers;
import java.util.EnumMap;

/**
 * The params of a tile, at most one of each {@link TileParam.Type}.
 */
public final class TileParams implements Comparable<TileParams> {
  /**
   * EnumMap keys by kind, so a second param of a kind replaces the first, and iteration follows
   * the declaration order of TileParam.Type.
   */
  private final EnumMap<TileParam.Type, TileParam> params =
      new EnumMap<TileParam.Type, TileParam>(TileParam.Type.class);

  public boolean isEmpty() {
    return params.isEmpty();
  }

  public TileParam get(TileParam.Type type) {
    return params.get(type);
  }

  public void setStyle(TileStyle style) {
    // Stored under the style's own type, replacing any param of that kind.
    params.put(style.getType(), style);
  }

  /** Puts the param in, in place of the one of its kind. */
  public void put(TileParam param) {
    params.put(param.getType(), param);
  }

  public void remove(TileParam.Type type) {
    params.remove(type);
  }

  /**
   * Returns a copy of these params with the render params put in; this object is unchanged.
   */
  public TileParams with(RenderParams render) {
    TileParams copy = new TileParams();
    // The copy shares the param objects; only the map is new.
    copy.params.putAll(params);
    copy.params.put(render.getType(), render);
    return copy;
  }

  /**
   * Called by Projection.fillTile with its render params and markers; it adds nothing to them.
   */
  public void fill(RenderParams render, Markers markers) {
  }

  /**
   * Orders by number of params, then kinds, then the hashes of params that differ.
   */
  @Override
  public int compareTo(TileParams other) {
    if (params.size() != other.params.size()) {
      // Sizes are at most the number of kinds, so the subtraction cannot overflow.
      return params.size() - other.params.size();
    }
    // Kinds are compared in declaration order, so reordering TileParam.Type changes the sort
    // order.
    for (TileParam.Type type : TileParam.Type.values()) {
      TileParam a = params.get(type);
      TileParam b = other.params.get(type);
      if (a != b) {
        if (a == null || b == null) {
          // A missing param of a kind sorts before a present one.
          return a == null ? -1 : 1;
        }
        if (a.equals(b)) {
          continue;
        }
        int c = Integer.compare(a.hashCode(), b.hashCode());
        // The identity hash breaks hash ties between unequal params.
        return c != 0 ? c : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TileParams && params.equals(((TileParams) o).params);
  }

  @Override
  public int hashCode() {
    return params.hashCode();
  }

  @Override
  public String toString() {
    // Prints only the kinds, e.g. "[RENDER]".
    return params.keySet().toString();
  }
}
