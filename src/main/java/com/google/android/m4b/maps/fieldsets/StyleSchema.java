/*
 * Builds the style tables. style nests element and option tables from the styling package plus
 * four local tables, and styleText and styleColor share styleExtra, nesting it three times in all.
 * The tables are created empty and then filled in the static block, so style can reference
 * styleStroke and the others before they have entries.
 */
package com.google.android.m4b.maps.fieldsets;

import com.google.android.m4b.maps.q.FieldMap;
import com.google.android.m4b.maps.o.ViewRegistry;

public final class StyleSchema {

  public static final FieldMap style = new FieldMap();

  private static FieldMap styleFill = new FieldMap();

  private static FieldMap styleStroke = new FieldMap();

  private static FieldMap styleText = new FieldMap();

  public static final FieldMap styleColor = new FieldMap();

  public static final FieldMap styleExtra = new FieldMap();

  static {
    // Code 1041 at field 1000 occurs nowhere else in these tables.
    style
      .add(539, 1, com.google.android.m4b.maps.styling.StyleElementSchema.element)
      .add(539, 6, styleStroke)
      .add(539, 8, com.google.android.m4b.maps.styling.StyleOptionSchema.option)
      .add(539, 3, styleText)
      .add(539, 4, styleColor)
      .add(539, 5, styleFill)
      .add(1041, 1000, null);

    styleFill
      .add(548, 1, null)
      .add(548, 2, null)
      .add(548, 3, null);

    styleStroke
      .add(533, 1, null)
      .add(533, 2, null);

    styleText
      .add(539, 1, styleExtra)
      .add(539, 2, styleExtra)
      .add(533, 3, null);

    // styleColor nests ViewRegistry.VIEWS four times: at fields 3, 5 and 6 under code 539 and at
    // field 4 under code 1051. Field 8 defaults to 17L.
    styleColor
      .add(541, 2, null)
      .add(541, 7, null)
      .add(541, 8, Long.valueOf(17L))
      .add(539, 1, styleExtra)
      .add(539, 3, ViewRegistry.VIEWS)
      .add(1051, 4, ViewRegistry.VIEWS)
      .add(539, 5, ViewRegistry.VIEWS)
      .add(539, 6, ViewRegistry.VIEWS);

    styleExtra
      .add(285, 1, null)
      .add(285, 2, null);
  }
}
