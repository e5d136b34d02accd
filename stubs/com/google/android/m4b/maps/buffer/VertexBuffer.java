package com.google.android.m4b.maps.buffer;

import com.google.android.m4b.maps.av.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GL vertex array: it keeps the vertices given to it (with the scale each was
 * given with) instead of writing them to GPU memory.
 */
public class VertexBuffer extends GlBuffer {
  /** The vertices added, in order. */
  public final List<d> vertices = new ArrayList<d>();

  public VertexBuffer(int capacity) {
    super(capacity);
  }

  public void addVertex(d vertex, int scale) {
    vertices.add(new d(vertex));
    count++;
  }

  @Override
  public void reset(com.google.android.m4b.maps.render.MapView view) {
    super.reset(view);
    vertices.clear();
  }
}
