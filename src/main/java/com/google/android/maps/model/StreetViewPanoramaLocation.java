/*
 * Describes a Street View location as its outgoing links, a LatLng position and a panorama id. It
 * writes them to a Parcel as four numbered fields that StreetViewPanoramaLocationCreator reads
 * back. Equality and hashing use only position and panoId.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.common.MoreObjects;
import com.google.android.m4b.maps.parcel.ParcelWriter;
import com.google.android.m4b.maps.n.ParcelableBase;

import java.util.Arrays;

public class StreetViewPanoramaLocation extends ParcelableBase {
  public static final Parcelable.Creator<StreetViewPanoramaLocation> CREATOR =
      new StreetViewPanoramaLocationCreator();
  private final int version;
  /**
   * Stored as the given array reference and left out of equals and hashCode, so two locations with
   * different links can compare equal.
   */
  public final StreetViewPanoramaLink[] links;
  public final LatLng position;
  public final String panoId;

  StreetViewPanoramaLocation(int version, StreetViewPanoramaLink[] links,
      LatLng position, String panoId) {
    this.version = version;
    this.links = links;
    this.position = position;
    this.panoId = panoId;
  }

  public StreetViewPanoramaLocation(StreetViewPanoramaLink[] links,
      LatLng position, String panoId) {
    this(1, links, position, panoId);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] { position, panoId });
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof StreetViewPanoramaLocation)) {
      return false;
    }
    StreetViewPanoramaLocation l = (StreetViewPanoramaLocation) other;
    // Calls equals on this instance's panoId and position, so both must be non-null for the
    // comparison.
    return (panoId.equals(l.panoId)) && (position.equals(l.position));
  }

  @Override
  public String toString() {
    // position.toString() is called directly, so toString needs a non-null position.
    return MoreObjects.toStringHelper(this).add("panoId", panoId).add("position",
              position.toString()).toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int row = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeInt(dest, 1, this.version);
    // Passes the caller's flags on to the link-array and position writes.
    ParcelWriter.writeTypedArray(dest, 2, this.links, flags, false);
    ParcelWriter.writeParcelable(dest, 3, this.position, flags, false);
    ParcelWriter.writeString(dest, 4, this.panoId, false);
    ParcelWriter.finishObjectHeader(dest, row);
  }
}
