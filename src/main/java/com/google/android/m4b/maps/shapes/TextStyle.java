package com.google.android.m4b.maps.shapes;

/**
 * The text style a feature's metadata gives its label, which the glyph cache draws the text
 * with. The tiles read here carry none, so labels are drawn in the font's own style.
 */
public final class TextStyle {

  /**
   * No factory exists here; Metadata.getTextStyle returns null instead.
   */
  private TextStyle() {
  }
}
