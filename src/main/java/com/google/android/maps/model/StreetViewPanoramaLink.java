/*
 * Describes a link from a Street View panorama as a panorama id plus a bearing normalized into [0,
 * 360). It has value equality over those two fields and writes three numbered fields that
 * StreetViewPanoramaLinkCreator reads back.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.common.MoreObjects;
import com.google.android.m4b.maps.parcel.ParcelWriter;
import com.google.android.m4b.maps.n.ParcelableBase;

import java.util.Arrays;

public class StreetViewPanoramaLink extends ParcelableBase {
  public static final Parcelable.Creator<StreetViewPanoramaLink> CREATOR =
    new StreetViewPanoramaLinkCreator();
  private final int version;
  public final String panoId;
  public final float bearing;

  StreetViewPanoramaLink(int version, String panoId, float bearing) {
    this.version = version;
    this.panoId = panoId;
    // Wraps the bearing as elsewhere: -90 becomes -90 + 360 = 270, and 720 becomes 0.
    this.bearing = ((bearing > 0.0 ? bearing : (bearing % 360) + 360)) % 360;
  }

  public StreetViewPanoramaLink(String panoId, float bearing) {
    this(1, panoId, bearing);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {panoId, bearing});
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof StreetViewPanoramaLink)) {
      return false;
    }
    StreetViewPanoramaLink op = (StreetViewPanoramaLink) other;
    // Calls equals on this instance's panoId, so that id must be non-null here; the version is not
    // compared.
    return (panoId.equals(op.panoId))
        && (Float.floatToIntBits(bearing) == Float.floatToIntBits(op.bearing));
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("panoId", panoId)
             .add("bearing", bearing).toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int row = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeInt(dest, 1, this.version);
    // Ids 1 to 3 must match the cases in StreetViewPanoramaLinkCreator.
    ParcelWriter.writeString(dest, 2, this.panoId, false);
    ParcelWriter.writeFloat(dest, 3, this.bearing);
    ParcelWriter.finishObjectHeader(dest, row);
  }
}
