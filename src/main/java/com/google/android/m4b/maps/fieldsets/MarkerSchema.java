/*
 * Defines marker, which nests markerIcon under field 2. Both are created empty and filled in the
 * static block, so the nested reference exists before it is used.
 */
package com.google.android.m4b.maps.fieldsets;

import com.google.android.m4b.maps.q.FieldMap;

public final class MarkerSchema {

  public static final FieldMap marker = new FieldMap();

  public static final FieldMap markerIcon = new FieldMap();

  static {
    marker
    .add(286, 1, null)
    .add(1051, 2, markerIcon);

    markerIcon
    .add(292, 1, null)
    .add(548, 2, null);
  }
}
