package com.google.android.m4b.maps.style;

import java.util.HashMap;
import java.util.Map;

/**
 * The map styles known to the library, by id. A style not known gives null.
 */
public final class StyleRegistry {
  private static final StyleRegistry INSTANCE = new StyleRegistry();

  /**
   * Read only under this object's lock, through the synchronized getStyle.
   */
  private final Map<Integer, StyleElement> styles = new HashMap<Integer, StyleElement>();

  private StyleRegistry() {
  }

  public static StyleRegistry getInstance() {
    return INSTANCE;
  }

  /**
   * The id is boxed for the lookup; an unknown id gives null, as HashMap.get does for a missing
   * key.
   */
  public synchronized StyleElement getStyle(int id) {
    return styles.get(id);
  }
}
