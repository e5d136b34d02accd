package com.google.android.m4b.maps.labels;

import com.google.android.m4b.maps.common.Preconditions;

/**
 * A LabelGroup with an additional key used to identify a group of labels.
 * 
 * @param <T> Type of key used to identify this label source.
 */
public final class KeyedLabelSource<T> extends LabelGroup {
  private final LabelGroup source;

  private final T key;

  /**
   * Create a KeyedLabelSource whose name is the string form of the key.
   */
  public KeyedLabelSource(LabelGroup source, T key, boolean fixed) {
    // Super must come first, so the name is built before the null check; a null key still fails at
    // checkNotNull.
    super(key != null ? String.valueOf(key) : null, fixed);
    Preconditions.checkNotNull(key);
    this.source = source;
    this.key = key;
  }

  public T getKey() {
    return key;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    } 

    @SuppressWarnings("unchecked") // null and class check performed in equals.
    KeyedLabelSource<T> that = (KeyedLabelSource<T>) other;
    // The key is never null after construction; the source may be null, so it goes through equal.
    return equal(source, that.source) && this.key.equals(that.key);
  }

  @Override
  public int hashCode() {
    int result = source != null ? source.hashCode() : 0;
    // Hashes the same fields equals compares; a null source counts as 0.
    return result * 31 + key.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("[KeyedLabelSource: ");
    if (source != null) {
      sb.append(source)
          .append(", ");
    }
    sb.append(key)
        .append("]");
    return sb.toString();
  }
}
