/*
 * Rebuilds a StreetViewPanoramaOrientation from a Parcel by reading id-tagged fields until the
 * object header's end. It then passes them to the package-private constructor so the tilt check
 * and bearing wrap run again.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.parcel.ParcelReader;

public class StreetViewPanoramaOrientationCreator
  implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public StreetViewPanoramaOrientation fromParcel(Parcel parcel) {
    int version = 0;
    // A missing tilt or bearing field falls back to 0, which passes the tilt check.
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
        tilt = ParcelReader.readFloat(parcel, param);
        break;
      case 3:
        bearing = ParcelReader.readFloat(parcel, param);
        break;
      }
    }
    // After the loop the position is at or past end; past end means the last read overran the
    // declared size.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new StreetViewPanoramaOrientation(version, tilt, bearing);
  }

  public StreetViewPanoramaOrientation[] newTypedArray(int size) {
    return new StreetViewPanoramaOrientation[size];
  }
}
