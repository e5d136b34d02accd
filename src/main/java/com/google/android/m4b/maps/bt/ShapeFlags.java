/*
 * Builds rootSpec from four private FieldMaps whose entries all pass null as the third argument.
 * It links those maps under rootSpec by passing each one as the third argument of an addField
 * call.
 */
package com.google.android.m4b.maps.bt;

import com.google.android.m4b.maps.q.FieldMap;

public final class ShapeFlags {

  private static FieldMap tagsOne = new FieldMap();

  private static FieldMap tagsTwo = new FieldMap();

  private static FieldMap tagsThree = new FieldMap();

  private static FieldMap tagsFour = new FieldMap();

  public static final FieldMap rootSpec = new FieldMap();
  static {
    tagsOne.addField(292, 1, null).addField(548, 2, null);
    tagsTwo.addField(533, 2, null).addField(1045, 3, null).addField(533, 4, null)
        .addField(533, 16, null);
    tagsThree.addField(547, 1, null).addField(533, 2, null).addField(533, 3, null);
    tagsFour.addField(279, 1, null).addField(279, 2, null).addField(547, 3, null)
        .addField(547, 4, null).addField(1045, 5, null).addField(1045, 6, null);
    // Field initializers run in textual order before this static block, so tagsOne through
    // tagsFour already exist and are non-null when rootSpec links them.
    rootSpec.addField(277, 1, null).addField(1051, 2, tagsTwo)
        .addField(1051, 3, tagsThree).addField(1051, 4, tagsFour)
        .addField(1051, 5, tagsOne);
  }


}
