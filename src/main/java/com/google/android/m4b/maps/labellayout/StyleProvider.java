package com.google.android.m4b.maps.labellayout;

import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.labels.LabelStyle;
import com.google.android.m4b.maps.shapes.StyleGroup;

/**
 * Says how each label source is styled now.
 */
public interface StyleProvider {

  /**
   * The group of styles the user is looking through, or null.
   */
  StyleGroup getActiveGroup();

  /**
   * The style a label source is drawn with, or null when it is not drawn.
   */
  LabelStyle getStyle(LabelSource.Key key);
}
