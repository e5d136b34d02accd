package com.google.android.m4b.maps.q;

/**
 * A class represents tag entry.
 */
public final class TagEntry {

  /**
   * The tag of the entry.
   */
  private int tag;
  /**
   * The value of the entry.
   */
  private TypeDescriptor value;

  /**
   * Creates an entry.
   *
   * @param tag The identifier of the entry.
   * @param value The data of the entry.
   */
  public TagEntry(int tag, TypeDescriptor value) {
    this.tag = tag;
    this.value = value;
  }
}
