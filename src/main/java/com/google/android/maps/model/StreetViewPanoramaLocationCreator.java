/*
 * Rebuilds a StreetViewPanoramaLocation from a Parcel, reading id-tagged fields up to the object
 * header's end. Links are read as a typed array through StreetViewPanoramaLink.CREATOR and
 * position through LatLng.CREATOR, so each nested value is built by its own creator.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.parcel.ParcelReader;

public class StreetViewPanoramaLocationCreator
  implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public StreetViewPanoramaLocation fromParcel(Parcel parcel) {
    int version = 0;
    // links, position and panoId stay null when their fields are absent, and the constructor
    // stores them unchecked.
    StreetViewPanoramaLink[] links = null;
    LatLng position = null;
    String panoId = null;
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
        links = ParcelReader.createTypedArray(parcel, param,
                StreetViewPanoramaLink.CREATOR);
        break;
      case 3:
        position = ParcelReader.createParcelable(parcel, param,
                LatLng.CREATOR);
        break;
      case 4:
        panoId = ParcelReader.createString(parcel, param);
        break;
      }
    }
    // The loop exits once the position reaches end, so inequality here means a field read went
    // past the declared size.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new StreetViewPanoramaLocation(version, links, position, panoId);
  }
  public StreetViewPanoramaLocation[] newTypedArray(int size) {
    return new StreetViewPanoramaLocation[size];
  }
}
