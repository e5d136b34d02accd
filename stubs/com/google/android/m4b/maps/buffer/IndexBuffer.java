package com.google.android.m4b.maps.buffer;

import com.google.android.m4b.maps.render.MapView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL element (index) array: it keeps the indices and draws them as one
 * glDrawElements call on the view's GL.
 */
public class IndexBuffer extends GlBuffer {
  /** The indices added, in order. */
  public final List<Integer> indices = new ArrayList<Integer>();

  public IndexBuffer(int capacity) {
    super(capacity);
  }

  protected void add(int index) {
    indices.add(index);
    count++;
  }

  public void addTriangle(short a, short b, short c) {
    add(a);
    add(b);
    add(c);
  }

  public void addLine(short a, short b) {
    add(a);
    add(b);
  }

  /** Stores the quad a, b, c, d as its corners; appendQuads makes them triangles. */
  public void addQuad(int a, int b, int c, int d) {
    add(a);
    add(b);
    add(c);
    add(d);
  }

  /** Adds the quads of the other buffer, from the given index count, as two triangles each. */
  public void appendQuads(IndexBuffer quads, int start, int end) {
    for (int i = start; i + 3 < end; i += 4) {
      List<Integer> q = quads.indices;
      add(q.get(i));
      add(q.get(i + 1));
      add(q.get(i + 2));
      add(q.get(i + 2));
      add(q.get(i + 1));
      add(q.get(i + 3));
    }
  }

  /** Replaces the stored indices; null drops them. */
  public void setIndexData(short[] data) {
    indices.clear();
    count = 0;
    if (data != null) {
      for (short index : data) {
        add(index);
      }
    }
  }

  public void draw(MapView view, int mode) {
    view.getGL().glDrawElements(mode, count, GL10.GL_UNSIGNED_SHORT, null);
  }
}
