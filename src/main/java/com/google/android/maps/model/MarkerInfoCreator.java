/*
 * Rebuilds a MarkerInfo from a safe-parcel. It reads field headers until the object's end offset,
 * dispatches on each field id and skips ids it does not know. Fields missing from the parcel keep
 * their defaults (version 0, null position, title and snippet). If reading runs past the end
 * offset, it throws ParseException instead of returning an object.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;

public class MarkerInfoCreator implements Parcelable.Creator<MarkerInfo> {
  @Override
  public MarkerInfo createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    
    LatLng position = null;
    int version = 0;
    String title = null;
    String snippet = null;
    
    while (in.dataPosition() < end) {
      int header = in.readInt();
      // The field id is in the low 16 bits, so a header of 0x00080003 selects case 3; any other id
      // is skipped, so extra fields do not stop parsing.
      switch (0xFFFF & header) {
        case 1:
          version = SafeParcelReader.readInt(in, header);
          break;

        case 2:
          position = SafeParcelReader.createParcelable(in, header, LatLng.CREATOR);
          break;

        case 3:
          title = SafeParcelReader.createString(in, header);
          break;

        case 4:
          snippet = SafeParcelReader.createString(in, header);
          break;

        default:
          SafeParcelReader.skipUnknownField(in, header);
          break;
      }
    }

    // The loop stops once the position reaches or passes end, and this test rejects a pass, e.g.
    // end 100 with a last field leaving the position at 104.
    if (in.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    } else {
      return new MarkerInfo(version, position, title, snippet);
    }
  }

  @Override
  public MarkerInfo[] newArray(int i) {
    return new MarkerInfo[i];
  }
}
