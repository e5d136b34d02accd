package com.google.android.m4b.maps.shapes;

import com.google.android.m4b.maps.av.c;

/**
 * A test on one segment of a polyline, from start to end.
 */
public interface SegmentPredicate {

  boolean test(c start, c end);
}
