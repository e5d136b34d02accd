package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.labels.LabelSource;

import java.util.List;

/**
 * The ordered styles one label source can be shown in, such as the floors of a building.
 */
public final class StyleGroup {

  private final LabelSource.Key key;
  /**
   * Kept as given, not copied; the list order is the order of the styles.
   */
  private final List<StyleGroupEntry> entries;

  public StyleGroup(LabelSource.Key key, List<StyleGroupEntry> entries) {
    this.key = key;
    this.entries = entries;
  }

  public LabelSource.Key getKey() {
    return key;
  }

  public List<StyleGroupEntry> getEntries() {
    return entries;
  }

  /**
   * The index of the entry with the id, or -1.
   */
  public int indexOf(LabelSource.Key id) {
    for (int i = 0; i < entries.size(); i++) {
      // Entries are matched by equals; with duplicate ids the first index wins.
      if (entries.get(i).getId().equals(id)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * The entry with the id, or null.
   */
  public StyleGroupEntry getEntry(LabelSource.Key id) {
    int index = indexOf(id);
    return index == -1 ? null : entries.get(index);
  }
}
