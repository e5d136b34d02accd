/*
 * Passes a point through a Parcel and compares points by value. writeToParcel frames the two
 * fields in one object header, and CREATOR walks the fields up to that header's end. equals and
 * hashCode agree, so equal coordinates give equal points with equal hashes.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.n.ParcelableBase;
import com.google.android.m4b.maps.safeparcel.SafeParcelReader;
import com.google.android.m4b.maps.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/**
 * A point on the map in degrees: a is the latitude, b the longitude. Written as a safe-parcel with
 * the latitude as field 1 and the longitude as field 2.
 */
public final class LatLng extends ParcelableBase {
  public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
    @Override
    public LatLng createFromParcel(Parcel in) {
      int end = SafeParcelReader.validateObjectHeader(in);
      // A missing field stays 0.0, so a parcel with neither field yields the point 0,0.
      double latitude = 0.0D;
      double longitude = 0.0D;
      while (in.dataPosition() < end) {
        int header = in.readInt();
        // Fields may arrive in any order; ids other than 1 and 2 are skipped by their size.
        switch (0xFFFF & header) {
          case 1:
            latitude = SafeParcelReader.readDouble(in, header);
            break;

          case 2:
            longitude = SafeParcelReader.readDouble(in, header);
            break;

          default:
            SafeParcelReader.skipUnknownField(in, header);
            break;
        }
      }
      // Reading past the header's end means a field overran the object, so parsing fails instead
      // of reading the next object.
      if (in.dataPosition() != end) {
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
      }
      return new LatLng(latitude, longitude);
    }

    @Override
    public LatLng[] newArray(int size) {
      return new LatLng[size];
    }
  };

  public final double a;

  public final double b;

  public LatLng(double latitude, double longitude) {
    this.a = latitude;
    this.b = longitude;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeDouble(dest, 1, a);
    SafeParcelWriter.writeDouble(dest, 2, b);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }

  /** Equal coordinates make equal points, as StreetViewPanoramaLocation's equals and hashCode need. */
  @Override
  public final boolean equals(Object other) {
    // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0, which
    // matches the bit-based hashCode.
    return other instanceof LatLng && Double.compare(a, ((LatLng) other).a) == 0
        && Double.compare(b, ((LatLng) other).b) == 0;
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode hashes the bit patterns of both doubles, so points that are equal under
    // equals hash the same.
    return Arrays.hashCode(new double[] {a, b});
  }
}
