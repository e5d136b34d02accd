/*
 * Rebuilds a MarkerOptions from a safe-parcel. It loops over field headers up to the object's end
 * offset, stores ids 1 to 15 into locals and skips any other id. The locals are passed by position
 * to the MarkerOptions constructor, so their order must match its parameters. Fields absent from
 * the parcel keep the initial values below, which are non-zero only for ids 12 (0.5) and 14 (1.0).
 * An overread ends in ParseException.
 */
package com.google.android.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.safeparcel.SafeParcelReader;

public class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions> {
  @Override
  public MarkerOptions createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    
    int version = 0;
    LatLng position = null;
    String title = null;
    String snippet = null;
    IBinder binder = null;
    // The locals f to f6 and flag to flag2 are identified only by the case that fills them: f is
    // id 6, f1 is id 7, the flags are ids 8 to 10, and f2 to f6 are ids 11 to 15.
    float f = 0.0F;
    float f1 = 0.0F;
    boolean flag = false;
    boolean flag1 = false;
    boolean flag2 = false;
    float f2 = 0.0F;
    float f3 = 0.5F;
    float f4 = 0.0F;
    float f5 = 1.0F;
    float f6 = 0.0F;
    
    while (in.dataPosition() < end) {
      int header = in.readInt();
      // the field id is kept in the low 16 bits of the header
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

        case 5:
          binder = SafeParcelReader.readIBinder(in, header);
          break;

        case 6:
          f = SafeParcelReader.readFloat(in, header);
          break;

        case 7:
          f1 = SafeParcelReader.readFloat(in, header);
          break;

        case 8:
          flag = SafeParcelReader.readBoolean(in, header);
          break;

        case 9:
          flag1 = SafeParcelReader.readBoolean(in, header);
          break;

        case 10:
          flag2 = SafeParcelReader.readBoolean(in, header);
          break;

        case 11:
          f2 = SafeParcelReader.readFloat(in, header);
          break;

        case 12:
          f3 = SafeParcelReader.readFloat(in, header);
          break;

        case 13:
          f4 = SafeParcelReader.readFloat(in, header);
          break;

        case 14:
          f5 = SafeParcelReader.readFloat(in, header);
          break;

        case 15:
          f6 = SafeParcelReader.readFloat(in, header);
          break;

        default:
          SafeParcelReader.skipUnknownField(in, header);
          break;
      }
    }

    // A field read that passes end leaves the position beyond it, and this check turns that into
    // an exception rather than a partly read object.
    if (in.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    } else {
      return new MarkerOptions(version, position, title, snippet, binder, f, f1, flag, flag1, flag2, f2, f3, f4, f5, f6);
    }
  }

  @Override
  public MarkerOptions[] newArray(int i) {
    return new MarkerOptions[i];
  }
}
