/*
 * Builds the route table from three private sub-tables (step, leg and waypoint), each nested under
 * code 1051. Those sub-tables in turn nest registry tables from the o package and the step data
 * schema. All four FieldMaps exist before the static block fills them, so route can nest routeStep
 * before routeStep has entries.
 */
package com.google.android.m4b.maps.fieldsets;

import com.google.android.m4b.maps.q.FieldMap;
import com.google.android.m4b.maps.o.FeatureRegistry;
import com.google.android.m4b.maps.o.RouteRegistry;
import com.google.android.m4b.maps.o.ViewRegistry;

public final class RouteSchema {

  public static final FieldMap route = new FieldMap();

  private static FieldMap routeStep = new FieldMap();

  private static FieldMap routeLeg = new FieldMap();

  private static FieldMap routeWaypoint = new FieldMap();

  static {
    route
    .add(1051, 1, routeStep)
    .add(1051, 2, routeLeg)
    .add(1054, 3, null)
    .add(1051, 4, routeWaypoint);

    // routeStep is the only table using code 283, and field 5 defaults to -16777216L under code
    // 541.
    routeStep
    .add(283, 1, ViewRegistry.VIEWS)
    .add(542, 2, null)
    .add(541, 3, null)
    .add(548, 4, null)
    .add(541, 5, Long.valueOf(-16777216L))
    .add(539, 6, FeatureRegistry.FEATURES)
    .add(536, 7, null)
    .add(539, 8, com.google.android.m4b.maps.stepdata.StepDataSchema.stepData)
    .add(533, 9, null)
    .add(533, 10, null)
    .add(542, 11, null);

    routeLeg
    .add(539, 1, RouteRegistry.ROUTES)
    .add(547, 5, null)
    .add(541, 2, null)
    .add(530, 3, Long.valueOf(1065353216L))
    .add(536, 4, null);

    // Field 1 nests ViewRegistry.VIEWS, the same registry routeStep nests at field 1, but here
    // under code 539 instead of 283.
    routeWaypoint
    .add(539, 1, ViewRegistry.VIEWS)
    .add(530, 2, null)
    .add(541, 3, null)
    .add(530, 4, Long.valueOf(1065353216L))
    .add(541, 5, null);
  }
}
