/*
 * Carries one tile's x and y coordinates and its raw byte data, and writes them to a Parcel as
 * four numbered fields that TileCreator reads back by the same ids.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.parcel.ParcelWriter;
import com.google.android.m4b.maps.n.ParcelableBase;

public final class Tile extends ParcelableBase {
  public static final Parcelable.Creator<Tile> CREATOR = new TileCreator();
  private final int version;
  public final int x;
  public final int y;
  /**
   * Holds the array reference it was given, so later writes to that array show through this tile.
   */
  public final byte[] data;

  Tile(int version, int x, int y, byte[] data) {
    this.version = version;
    this.x = x;
    this.y = y;
    this.data = data;
  }

  public Tile(int x, int y, byte[] data) {
    this(1, x, y, data);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int row = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeInt(dest, 1, this.version);
    ParcelWriter.writeInt(dest, 2, this.x);
    ParcelWriter.writeInt(dest, 3, this.y);
    ParcelWriter.writeByteArray(dest, 4, this.data, false);
    ParcelWriter.finishObjectHeader(dest, row);
  }
}
