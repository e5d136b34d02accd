/*
 * Builds the configuration tables in two phases: six FieldMaps are created empty, then the static
 * block fills them. This lets root nest indexNested, and indexNested nest index, even though both
 * are filled later. root also nests nested at field 2, listed nests listedNested, and registry
 * tables from the o package and a float spec schema are nested too.
 */
package com.google.android.m4b.maps.tables;

import com.google.android.m4b.maps.q.FieldMap;
import com.google.android.m4b.maps.q.Markers;
import com.google.android.m4b.maps.o.MarkerRegistry;
import com.google.android.m4b.maps.o.ViewRegistry;

public final class ConfigTables {
  public static final FieldMap root = new FieldMap();
  private static FieldMap nested = new FieldMap();
  public static final FieldMap listed = new FieldMap();
  private static FieldMap listedNested = new FieldMap();
  public static final FieldMap index = new FieldMap();
  private static FieldMap indexNested = new FieldMap();

  static {
    // Field 4 is the only entry here defaulting to Markers.DEFAULT_MARKER, and field 3 defaults to
    // 0L.
    root
      .add(548, 1, null)
      .add(1051, 2, nested)
      .add(533, 3, Long.valueOf(0L))
      .add(536, 4, Markers.DEFAULT_MARKER)
      .add(539, 5, ViewRegistry.VIEWS)
      .add(533, 6, null)
      .add(539, 7, indexNested);

    // Code 1060 is shared with listed field 1, and code 545 occurs only in nested and
    // listedNested.
    nested
      .add(548, 1, null)
      .add(1060, 2, null)
      .add(548, 3, null)
      .add(548, 4, null)
      .add(545, 5, null)
      .add(545, 8, null)
      .add(539, 7, MarkerRegistry.MARKERS);

    listed
      .add(1051, 2, listedNested)
      .add(1060, 1, null);

    listedNested
      .add(548, 1, null)
      .add(545, 2, null);

    // index lists field 3 first, then fields 4, 1 and 2. From root it is reached only through
    // indexNested.
    index
      .add(539, 3, com.google.android.m4b.maps.spec.FloatSpec.schema)
      .add(548, 4, null)
      .add(548, 1, null)
      .add(548, 2, null);

    indexNested
      .add(539, 1, index);
  }

}
