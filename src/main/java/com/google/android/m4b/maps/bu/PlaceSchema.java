/*
 * Defines placeRoot, whose first and third entries nest the FeatureRegistry.FEATURES and
 * ViewRegistry.VIEWS maps, while its second entry has a null default.
 */
package com.google.android.m4b.maps.bu;

import com.google.android.m4b.maps.o.FeatureRegistry;
import com.google.android.m4b.maps.o.ViewRegistry;
import com.google.android.m4b.maps.q.FieldMap;

public final class PlaceSchema {

  public static final FieldMap placeRoot = new FieldMap();
  static {
    placeRoot.addField(539, 1, FeatureRegistry.FEATURES).addField(548, 2, null)
        .addField(539, 3, ViewRegistry.VIEWS);
  }

}
