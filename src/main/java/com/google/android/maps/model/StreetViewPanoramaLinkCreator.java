/*
 * Rebuilds a StreetViewPanoramaLink from a Parcel, reading id-tagged fields until the object
 * header's end and passing them to the package-private constructor, which rewraps the bearing.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.parcel.ParcelReader;

public class StreetViewPanoramaLinkCreator
  implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public StreetViewPanoramaLink fromParcel(Parcel parcel) {
    int version = 0;
    // Left null if field 2 is absent, which the constructor accepts without checking.
    String panoId = null;
    float bearing = 0f;
    int end = ParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int param = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xffff & param) {
      default:
        // Unlisted ids go to skipUnknownField instead of ending the read.
        ParcelReader.skipUnknownField(parcel, param);
        break;
      case 1:
        version = ParcelReader.readInt(parcel, param);
        break;
      case 2:
        panoId = ParcelReader.createString(parcel, param);
        break;
      case 3:
        bearing = ParcelReader.readFloat(parcel, param);
        break;
      }
    }
    // A position past end after the loop means the last field read overran the declared size, and
    // the read is rejected.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new StreetViewPanoramaLink(version, panoId, bearing);
  }
  public StreetViewPanoramaLink[] newTypedArray(int size) {
    return new StreetViewPanoramaLink[size];
  }
}
