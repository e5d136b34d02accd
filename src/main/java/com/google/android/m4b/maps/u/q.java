/*
 * Holds one Location and moves it through a Parcel in the safe-parcel layout. writeToParcel opens
 * an object header, writes the location as field 1 and closes the header. CREATOR reads the header
 * to learn where the object ends, takes field 1 as a Location and skips every other field by its
 * size, so fields it does not know do not break reading.
 */
package com.google.android.m4b.maps.u;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.n.ParcelableBase;
import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

/**
 * One entry of an activity batch's location list: a location, written as field 1.
 */
public final class q extends ParcelableBase {

  public static final Parcelable.Creator<q> CREATOR = new Parcelable.Creator<q>() {
    @Override
    public q createFromParcel(Parcel source) {
      Location location = null;
      // validateObjectHeader returns the parcel position where this object's data ends, and the
      // loop reads fields until it reaches that position.
      int size = SafeParcelReader.validateObjectHeader(source);
      while (source.dataPosition() < size) {
        int parcelHeader = source.readInt();
        // The low 16 bits of a field header are the field id; when no field 1 is present, location
        // stays null.
        if ((0xffff & parcelHeader) == 1) {
          location = SafeParcelReader.createParcelable(source, parcelHeader, Location.CREATOR);
        } else {
          SafeParcelReader.skipUnknownField(source, parcelHeader);
        }
      }
      // Landing past the end means a field claimed more bytes than the object holds, so the parcel
      // is rejected instead of being read into whatever follows.
      if (source.dataPosition() != size) {
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + size, source);
      }
      return new q(location);
    }

    @Override
    public q[] newArray(int size) {
      return new q[size];
    }
  };

  private final Location location;

  public q(Location location) {
    this.location = location;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    // With false, a null location is left out of the parcel, so the reader keeps its null default.
    SafeParcelWriter.writeParcelable(dest, 1, location, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
