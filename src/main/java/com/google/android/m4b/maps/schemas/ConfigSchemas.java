/*
 * Defines primary, which nests three private tables at fields 1 to 3. All four are created empty
 * before the static block fills them, so the nested references exist first.
 */
package com.google.android.m4b.maps.schemas;

import com.google.android.m4b.maps.q.FieldMap;

public final class ConfigSchemas {
  public static final FieldMap primary = new FieldMap();
  private static FieldMap secondary = new FieldMap();
  private static FieldMap tertiary = new FieldMap();
  private static FieldMap quaternary = new FieldMap();

  static {
    primary
      .add(539, 1, secondary)
      .add(539, 2, tertiary)
      .add(539, 3, quaternary)
      .add(530, 4, null);

    // Fields are listed in the order 2, 3, 1, and no entry in these four tables has a default.
    secondary
      .add(529, 2, null)
      .add(529, 3, null)
      .add(529, 1, null);

    tertiary
      .add(530, 1, null)
      .add(530, 2, null)
      .add(530, 3, null);

    quaternary
      .add(533, 1, null)
      .add(533, 2, null);
  }

}
