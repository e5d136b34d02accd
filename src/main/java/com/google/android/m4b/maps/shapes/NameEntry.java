package com.google.android.m4b.maps.shapes;

/**
 * A name with its value, as stored in a {@link NameTable}.
 */
public final class NameEntry {
  private final String name;
  private final Metadata value;

  /**
   * Both values are kept as given; neither is checked for null.
   */
  public NameEntry(String name, Metadata value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public Metadata getValue() {
    return value;
  }
}
