package com.google.android.m4b.maps.buffer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GL per-vertex color array: it keeps one color entry per vertex.
 */
public class ColorBuffer extends GlBuffer {
  /** One color per vertex, in order. */
  public final List<Integer> colors = new ArrayList<Integer>();

  public ColorBuffer(int capacity) {
    super(capacity);
  }

  public void addColor(int color, int vertexCount) {
    for (int i = 0; i < vertexCount; i++) {
      colors.add(color);
    }
    count += vertexCount;
  }

  /** Fills with zero up to the given number of vertices. */
  public void padTo(int vertexCount) {
    while (count < vertexCount) {
      addColor(0, 1);
    }
  }

  public void append(int value, int vertexCount) {
    addColor(value, vertexCount);
  }
}
