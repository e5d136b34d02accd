/*
 * Passes bounds through a Parcel. writeToParcel puts the version as field 1 and each corner as a
 * nested LatLng safe-parcel under ids 2 and 3. CREATOR reads them back in any order and skips
 * other ids. The public constructor fixes the version at 1, while the package constructor lets
 * CREATOR keep the version it read.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.n.ParcelableBase;
import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

/**
 * The rectangle between a south-west and a north-east corner, parcelled under ids 1 to 3.
 */
public final class LatLngBounds extends ParcelableBase {
  public static final Parcelable.Creator<LatLngBounds> CREATOR = new Parcelable.Creator<LatLngBounds>() {
    @Override
    public LatLngBounds createFromParcel(Parcel in) {
      int end = SafeParcelReader.validateObjectHeader(in);
      // A parcel without field 1 yields version 0, and a missing corner stays null.
      int version = 0;
      LatLng southwest = null;
      LatLng northeast = null;
      while (in.dataPosition() < end) {
        int header = in.readInt();
        switch (0xFFFF & header) {
          case 1:
            version = SafeParcelReader.readInt(in, header);
            break;

          case 2:
            // LatLng.CREATOR reads each corner from its own nested header and its own end
            // position.
            southwest = SafeParcelReader.createParcelable(in, header, LatLng.CREATOR);
            break;

          case 3:
            northeast = SafeParcelReader.createParcelable(in, header, LatLng.CREATOR);
            break;

          default:
            SafeParcelReader.skipUnknownField(in, header);
            break;
        }
      }
      // Reading past the header's end means a field overran the object, so parsing fails.
      if (in.dataPosition() != end) {
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
      }
      return new LatLngBounds(version, southwest, northeast);
    }

    @Override
    public LatLngBounds[] newArray(int size) {
      return new LatLngBounds[size];
    }
  };
  private final int version;
  public final LatLng southwest;
  public final LatLng northeast;

  LatLngBounds(int version, LatLng southwest, LatLng northeast) {
    this.version = version;
    this.southwest = southwest;
    this.northeast = northeast;
  }

  public LatLngBounds(LatLng southwest, LatLng northeast) {
    this(1, southwest, northeast);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, version);
    // A null corner is left out of the parcel and comes back null when read.
    SafeParcelWriter.writeParcelable(dest, 2, southwest, flags, false);
    SafeParcelWriter.writeParcelable(dest, 3, northeast, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
