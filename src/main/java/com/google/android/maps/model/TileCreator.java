/*
 * Rebuilds a Tile from a Parcel by reading id-tagged fields until the object header's end and
 * passing them to the package-private constructor, which stores them without checks.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.parcel.ParcelReader;

public class TileCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public Tile fromParcel(Parcel parcel) {
    int version = 0;
    int x = 0;
    int y = 0;
    // Stays null when field 4 is absent; x, y and version fall back to 0.
    byte[] data = null;
    int end = ParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int param = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xffff & param) {
      default:
        ParcelReader.skipUnknownField(parcel, param);
        break;
      case 1:
        version = ParcelReader.readInt(parcel, param);
        break;
      case 2:
        x = ParcelReader.readInt(parcel, param);
        break;
      case 3:
        y = ParcelReader.readInt(parcel, param);
        break;
      case 4:
        data = ParcelReader.createByteArray(parcel, param);
        break;
      }
    }
    // The loop ends once the position reaches end, so any other value here means the last field
    // read overran the declared size.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new Tile(version, x, y, data);
  }

  public Tile[] newTypedArray(int size) {
    return new Tile[size];
  }

}
