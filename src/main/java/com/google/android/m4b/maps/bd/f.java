package com.google.android.m4b.maps.bd;

/**
 * The map's data extras, taken by the map view.
 */
public final class f {

  /**
   * The single shared value. The class holds no fields.
   */
  public static final f a = new f();
}
