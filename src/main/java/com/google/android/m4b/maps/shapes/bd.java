package com.google.android.m4b.maps.shapes;

/**
 * The indoor level a tile shows, carried by the tile as its INDOOR param.
 */
public final class bd implements TileParam {

  private final com.google.android.m4b.maps.af.a_2.c level;

  public bd(com.google.android.m4b.maps.af.a_2.c level) {
    this.level = level;
  }

  @Override
  public Type getType() {
    return Type.INDOOR;
  }

  public com.google.android.m4b.maps.af.a_2.c b() {
    return level;
  }
}
