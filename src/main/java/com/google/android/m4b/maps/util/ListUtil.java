package com.google.android.m4b.maps.util;

import java.util.Collections;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtil {

  private ListUtil() {
  }

  /**
   * An empty list that cannot be changed.
   */
  public static <T> List<T> empty() {
    return Collections.emptyList();
  }
}
