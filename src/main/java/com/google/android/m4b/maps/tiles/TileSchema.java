package com.google.android.m4b.maps.tiles;

import com.google.android.m4b.maps.q.FieldMap;

/**
 * The tile layout that fieldsets.ViewSchema nests, under the name it uses: bu.TileSchema's root.
 */
public final class TileSchema {

  /**
   * An alias, not a copy: both names refer to one FieldMap, so a change through either shows in
   * both.
   */
  public static final FieldMap rootSchema = com.google.android.m4b.maps.bu.TileSchema.rootSchema;
}
