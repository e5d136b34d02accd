package com.google.android.m4b.maps.shapes;

/**
 * Hands out ids to features as they are read.
 */
public interface IdProvider {

  /**
   * MapFeature.read calls this once per feature, only after the whole record is read.
   */
  int nextId();
}
