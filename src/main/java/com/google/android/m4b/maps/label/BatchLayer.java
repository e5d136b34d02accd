package com.google.android.m4b.maps.label;

import java.util.Set;

/**
 * Base class for batched layers.
 */
public abstract class BatchLayer implements Layer {

  /**
   * The names of features contained in the created layer.
   */
  private final Set<String> names;

  public BatchLayer(Set<String> names) {
    // Keeps the caller's set itself, so getNames returns that same object.
    this.names = names;
  }

  /**
   * Returns the names of features contained in this layer.
   */
  public final Set<String> getNames() {
    return names;
  }

  /**
   * Returns the size of the buffers held by this layer.
   */
  public abstract int getVertexCount();

  /**
   * Returns the byte footprint of this layer.
   */
  public abstract int getByteSize();
}
