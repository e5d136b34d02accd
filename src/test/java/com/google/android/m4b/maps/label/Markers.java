/*
 * Builds a label marker from a map feature and its text with a fresh label group, a position built
 * from zeros and a label icon built with 30, so tests in other packages can create one through
 * this package.
 */
package com.google.android.m4b.maps.label;

import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.shapes.MapFeature;
import com.google.android.m4b.maps.shapes.Position;

/** Builds a label marker for the tests of other packages. */
public final class Markers {

  public static LabelMarker of(MapFeature label, String text) {
    return new LabelMarker(label, new LabelGroup(), text, new Position(new d(0, 0, 0)), null, 40,
        20, false, false, new LabelIcon(30), null, new TextLabel.Field[0], false);
  }
}
