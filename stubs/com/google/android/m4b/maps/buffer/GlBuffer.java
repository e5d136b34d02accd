package com.google.android.m4b.maps.buffer;

import com.google.android.m4b.maps.render.MapView;

/**
 * Stand-in for the GL buffer objects of the map renderer (vertex, color, index and texture
 * coordinate arrays). It keeps no GPU memory: it counts the entries written to it and records
 * whether it is bound, so the code that fills the buffers runs and can be checked.
 */
public abstract class GlBuffer {
  /** The number of entries written so far. */
  protected int count;
  /** The number of entries the buffer was sized for. */
  protected final int capacity;
  /** True between bind and unbind. */
  public boolean bound;

  protected GlBuffer(int capacity) {
    this.capacity = capacity;
  }

  public void bind(MapView view) {
    bound = true;
  }

  public void unbind(MapView view) {
    bound = false;
  }

  public void enable(MapView view) {
  }

  public void release(MapView view) {
    count = 0;
    bound = false;
  }

  public void reset(MapView view) {
    count = 0;
  }

  public int getVertexCount() {
    return count;
  }

  /** Four bytes an entry. */
  public int getByteSize() {
    return capacity * 4;
  }
}
