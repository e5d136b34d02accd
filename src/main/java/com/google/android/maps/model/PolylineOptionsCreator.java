/*
 * Rebuilds PolylineOptions from a Parcel by walking id-tagged fields until the object header's
 * end, then handing every value to the package-private constructor. Its fallback values differ
 * from the PolylineOptions field defaults, so a parcel missing a field does not reproduce a
 * default-built options object.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.parcel.ParcelReader;

import java.util.List;

public class PolylineOptionsCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel parcel) {
    return fromParcel(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newTypedArray(size);
  }

  public PolylineOptions fromParcel(Parcel parcel) {
    int versionCode = 0;
    // Stays null if field 2 is absent, and the resulting options then return null from getPoints.
    List<LatLng> points = null;
    float width = 0f;
    int color = 0;
    float zIndex = 0f;
    // Defaults to false here, whereas a PolylineOptions built with the public constructor starts
    // visible; likewise width falls back to 0 rather than 10, and color to 0 rather than
    // Color.BLACK.
    boolean visible = false;
    boolean geodesic = false;
    boolean clickable = false;
    int end = ParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int param = parcel.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xffff & param) {
      default:
        ParcelReader.skipUnknownField(parcel, param);
        break;
      case 1:
        versionCode = ParcelReader.readInt(parcel, param);
        break;
      case 2:
        points = ParcelReader.createTypedList(parcel, param, LatLng.CREATOR);
        break;
      case 3:
        width = ParcelReader.readFloat(parcel, param);
        break;
      case 4:
        color = ParcelReader.readInt(parcel, param);
        break;
      case 5:
        zIndex = ParcelReader.readFloat(parcel, param);
        break;
      case 6:
        visible = ParcelReader.readBoolean(parcel, param);
        break;
      case 7:
        geodesic = ParcelReader.readBoolean(parcel, param);
        break;
      case 8:
        clickable = ParcelReader.readBoolean(parcel, param);
        break;
      }
    }
    // Reached with a position past end only when the last field read overran the object's declared
    // size.
    if (parcel.dataPosition() != end) {
      throw new ParcelReader.ParseException("Overread allowed size end=" + end,
          parcel);
    }
    return new PolylineOptions(versionCode, points, width, color, zIndex,
        visible, geodesic, clickable);
  }

  public PolylineOptions[] newTypedArray(int size) {
    return new PolylineOptions[size];
  }

}
