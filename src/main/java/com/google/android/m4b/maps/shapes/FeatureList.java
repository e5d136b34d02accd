package com.google.android.m4b.maps.shapes;

/**
 * The features of a vector tile, read in order by the layers built from them.
 */
public interface FeatureList {

  /**
   * Reads the features in order; a layer peeks at the next one to see whether it takes it.
   */
  interface Cursor {

    boolean hasNext();

    /**
     * Moves past the feature it returns; check hasNext first.
     */
    Feature next();

    /** Returns the next feature without reading it. */
    Feature peek();

    /** Remembers the position, to come back to with reset. */
    void mark();

    /**
     * Returns to the position of the last mark.
     */
    void reset();
  }
}
