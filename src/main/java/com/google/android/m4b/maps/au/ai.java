package com.google.android.m4b.maps.au;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collection helpers.
 */
public final class ai {

  private ai() {}

  /** A copy of the list in reverse order. */
  public static <T> List<T> a(List<T> list) {
    // The copy leaves the caller's list unchanged.
    List<T> reversed = new ArrayList<T>(list);
    Collections.reverse(reversed);
    return reversed;
  }

  /** A new set of the given items. */
  public static <T> Set<T> a(T[] items) {
    // Duplicates collapse into one.
    return new HashSet<T>(Arrays.asList(items));
  }
}
