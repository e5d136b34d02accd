/*
 * Defines label field tables with inline initializers. label nests the style element table,
 * labelRef wraps label under field 1, and labelPlacement wraps labelIcon, which itself nests
 * labelText.
 */
package com.google.android.m4b.maps.fieldsets;

import com.google.android.m4b.maps.q.FieldMap;

public final class LabelSchema {

  public static final FieldMap label = new FieldMap()
  .add(548, 1, null)
  .add(539, 2, com.google.android.m4b.maps.styling.StyleElementSchema.element)
  .add(533, 3, null)
  .add(1045, 4, null);

  public static final FieldMap labelRef = new FieldMap()
  .add(1051, 1, label);

  /**
   * labelText must stay declared above labelIcon, and labelIcon above labelPlacement, because Java
   * rejects an initializer that names a static field by simple name before its declaration.
   */
  private static FieldMap labelText = new FieldMap()
  .add(548, 1, null)
  .add(533, 2, null)
  .add(533, 3, null);

  private static FieldMap labelIcon = new FieldMap()
  .add(548, 1, null)
  .add(539, 2, com.google.android.m4b.maps.styling.StyleElementSchema.element)
  .add(539, 4, labelText)
  .add(533, 3, null);

  public static final FieldMap labelPlacement = new FieldMap()
  .add(1051, 1, labelIcon);
}
