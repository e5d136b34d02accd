/*
 * Rebuilds PolygonOptions from a safe-parcel. It loops over field headers until the end offset,
 * handles ids 1 to 10, skips other ids and then checks that reading stopped exactly at the end.
 * Holes start as an empty list that is filled in place, so a missing field 3 gives an empty list,
 * while missing points stay null. Other absent fields fall to zero or false, not to the public
 * constructor's defaults (stroke width 10, opaque black stroke, visible true).
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptionsCreator implements Parcelable.Creator<PolygonOptions> {
  @Override
  public PolygonOptions createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    
    List<List<LatLng>> holes = new ArrayList<List<LatLng>>();
    int version = 0;
    List<LatLng> points = null;
    float strokeWidth = 0.0F;
    int strokeColor = 0;
    int fillColor = 0;
    float zIndex = 0.0F;
    boolean visible = false;
    boolean geodesic = false;
    boolean clickable = false;
    
    while (in.dataPosition() < end) {
      int header = in.readInt();
      switch (0xFFFF & header) {
        case 1:
          version = SafeParcelReader.readInt(in, header);
          break;

        case 2:
          points = SafeParcelReader.createTypedList(in, header, LatLng.CREATOR);
          break;

        case 3:
          // the holes are stored as a plain list of lists
          ClassLoader classLoader = getClass().getClassLoader();

          // This is the byte length of the field's payload, and it is used below to step past the
          // field.
          int size = SafeParcelReader.readSize(in, header);

          // After readList the position is set to start plus size, so the next header lines up
          // whatever readList consumed. A size of 0 skips readList and leaves holes empty.
          int start = in.dataPosition();
          if (size != 0) {
            in.readList(holes, classLoader);
            in.setDataPosition(start + size);
          }
          break;

        case 4:
          strokeWidth = SafeParcelReader.readFloat(in, header);
          break;

        case 5:
          strokeColor = SafeParcelReader.readInt(in, header);
          break;

        case 6:
          fillColor = SafeParcelReader.readInt(in, header);
          break;

        case 7:
          zIndex = SafeParcelReader.readFloat(in, header);
          break;

        case 8:
          visible = SafeParcelReader.readBoolean(in, header);
          break;

        case 9:
          geodesic = SafeParcelReader.readBoolean(in, header);
          break;

        case 10:
          clickable = SafeParcelReader.readBoolean(in, header);
          break;

        default:
          SafeParcelReader.skipUnknownField(in, header);
          break;
      }
    }

    if (in.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    } else {
      return new PolygonOptions(version, points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic, clickable);
    }
  }

  @Override
  public PolygonOptions[] newArray(int i) {
    return new PolygonOptions[i];
  }
}
