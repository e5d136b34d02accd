/*
 * Holds a flat FieldMap of defaults that is filled once, when the class initializes, and that
 * MapSpec nests inside its tileSpec. Each entry pairs two numbers with a default value, which is a
 * Markers constant, a Long or a string.
 */
package com.google.android.m4b.maps.bt;

import com.google.android.m4b.maps.q.FieldMap;
import com.google.android.m4b.maps.q.Markers;

public final class ConfigFlags {

  public static final FieldMap defaults = new FieldMap();
  private static FieldMap overrides = new FieldMap();
  static {
    // The 65535 << 16 | 65535L default is computed in int before it widens. The shift gives
    // -65536, which sign-extends to a long, so the OR yields -1L.
    defaults.addField(536, 1, Markers.FALSE).addField(533, 2, Long.valueOf(0))
        .addField(533, 3, Long.valueOf(0)).addField(533, 7, Long.valueOf(0))
        .addField(536, 4, Markers.FALSE).addField(548, 9, "")
        .addField(536, 17, Markers.FALSE).addField(536, 18, Markers.FALSE)
        .addField(533, 20, Long.valueOf(65535 << 16 | 65535L))
        .addField(536, 23, Markers.FALSE).addField(533, 24, Long.valueOf(0))
        .addField(536, 25, Markers.FALSE).addField(533, 26, Long.valueOf(0))
        .addField(533, 27, Long.valueOf(0))
        .addField(529, 28, Long.valueOf(4607182418800017408L))
        .addField(536, 29, Markers.FALSE).addField(536, 31, Markers.FALSE)
        .addField(533, 32, Long.valueOf(0)).addField(533, 33, Long.valueOf(0));

    overrides.addField(533, 1, Long.valueOf(0)).addField(533, 2, null)
        .addField(533, 3, null);
  }


}
