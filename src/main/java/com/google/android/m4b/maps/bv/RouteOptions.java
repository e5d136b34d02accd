/*
 * Builds routeRoot, which TileSchema nests, from three private maps plus shared maps from bx and
 * from the o package registries. routeStops nests FeatureRegistry.FEATURES, which PlaceSchema also
 * nests.
 */
package com.google.android.m4b.maps.bv;

import com.google.android.m4b.maps.bx.EnumSpec;
import com.google.android.m4b.maps.bx.FloatSpec;
import com.google.android.m4b.maps.bx.StringSpec;
import com.google.android.m4b.maps.o.FeatureRegistry;
import com.google.android.m4b.maps.o.MarkerRegistry;
import com.google.android.m4b.maps.q.FieldMap;

public final class RouteOptions {

  public static final FieldMap routeRoot = new FieldMap();

  private static FieldMap routeStops = new FieldMap();

  private static FieldMap routeLegs = new FieldMap();

  private static FieldMap routeSteps = new FieldMap();
  static {
    // routeLegs, routeStops and routeSteps are passed before their entries are added below; field
    // initializers created them first, so none of them is null. The final entry's Long.valueOf(1)
    // is the only non-null default in this class that is not a nested map.
    routeRoot.addField(548, 1, null).addField(548, 5, null).addField(548, 12, null)
        .addField(536, 10, null).addField(536, 11, null)
        .addField(539, 8, StringSpec.ROUTE_SCHEMA)
        .addField(539, 6, MarkerRegistry.MARKERS).addField(539, 13, FloatSpec.SCHEMA)
        .addField(539, 2, routeLegs)
        .addField(1051, 3, routeStops).addField(539, 4, EnumSpec.SCHEMA)
        .addField(548, 18, null).addField(539, 19, routeSteps)
        .addField(542, 20, Long.valueOf(1));
    routeStops.addField(539, 1, FeatureRegistry.FEATURES).addField(548, 3, null)
        .addField(530, 2, null).addField(533, 4, null);
    routeLegs.addField(548, 1, null).addField(548, 2, null).addField(548, 3, null)
        .addField(530, 4, null).addField(530, 5, null);
    routeSteps.addField(536, 1, null).addField(548, 2, null).addField(1060, 3, null);
  }

}
