/*
 * Rebuilds a CameraPosition from a Parcel by reading id-tagged fields up to the end of the object
 * header. It then passes them to the package-private constructor, which reapplies the zoom, tilt
 * and bearing rules.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.parcel.ParcelReader;

public class CameraPositionCreator
  implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public CameraPosition fromParcel(Parcel parcel) {
    // Each value keeps its zero default when its field id never appears in the parcel.
    int version = 0;
    float zoom = 0f;
    float tilt = 0f;
    float bearing = 0f;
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
        zoom = ParcelReader.readFloat(parcel, param);
        break;
      case 3:
        tilt = ParcelReader.readFloat(parcel, param);
        break;
      case 4:
        bearing = ParcelReader.readFloat(parcel, param);
        break;
      }
    }
    // The loop stops once the position reaches or passes end, so a mismatch here means the last
    // field read ran beyond the object's size.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    // A tilt read outside [-90, 90] makes this throw IllegalArgumentException.
    return new CameraPosition(version, zoom, tilt, bearing);
  }

  public CameraPosition[] newTypedArray(int size) {
    return new CameraPosition[size];
  }
}
