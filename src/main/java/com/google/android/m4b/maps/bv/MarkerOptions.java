/*
 * Builds rootOptions, which TileSchema nests, from three private maps. iconOptions nests the
 * shared BoolSpec.SCHEMA map, and infoOptions nests StringSpec.SCHEMA.
 */
package com.google.android.m4b.maps.bv;

import com.google.android.m4b.maps.bx.BoolSpec;
import com.google.android.m4b.maps.bx.StringSpec;
import com.google.android.m4b.maps.q.FieldMap;

public final class MarkerOptions {

  public static final FieldMap rootOptions = new FieldMap();

  private static FieldMap iconOptions = new FieldMap();

  private static FieldMap anchorOptions = new FieldMap();

  private static FieldMap infoOptions = new FieldMap();
  static {
    // iconOptions, anchorOptions and infoOptions are linked here before the statements below fill
    // them. Their field initializers already ran, so none of them is null.
    rootOptions.addField(539, 2, iconOptions).addField(539, 3, anchorOptions)
        .addField(1051, 4, infoOptions);
    iconOptions.addField(1051, 4, BoolSpec.SCHEMA);
    anchorOptions.addField(1060, 1, null).addField(533, 2, null);
    infoOptions.addField(548, 1, null).addField(539, 2, StringSpec.SCHEMA)
        .addField(542, 3, null);
  }

}
