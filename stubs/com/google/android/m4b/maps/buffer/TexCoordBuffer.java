package com.google.android.m4b.maps.buffer;

import com.google.android.m4b.maps.render.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GL texture coordinate array: it keeps the coordinates given to it.
 */
public final class TexCoordBuffer extends GlBuffer {
  /** The coordinates added, as x, y pairs. */
  public final List<Float> coords = new ArrayList<Float>();
  /** The vertex the last bind started at. */
  public int boundAt;

  public TexCoordBuffer(int capacity, boolean direct) {
    super(capacity);
  }

  public void add(float x, float y) {
    coords.add(x);
    coords.add(y);
    count++;
  }

  /** Binds the coordinates from the given vertex on. */
  public void bind(MapView view, int first) {
    bound = true;
    boundAt = first;
  }
}
