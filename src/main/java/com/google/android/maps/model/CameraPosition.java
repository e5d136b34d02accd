/*
 * Holds an immutable camera state of zoom, tilt and bearing, normalizing each in the constructor
 * so that equal views compare equal. It writes itself to a Parcel as four numbered fields that
 * CameraPositionCreator reads back by the same ids. Both constructors go through the
 * package-private one, which also builds a StreetViewPanoramaOrientation from the same tilt and
 * bearing.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.common.MoreObjects;
import com.google.android.m4b.maps.common.Preconditions;
import com.google.android.m4b.maps.parcel.ParcelWriter;
import com.google.android.m4b.maps.n.ParcelableBase;

import java.util.Arrays;

public class CameraPosition extends ParcelableBase {
  public static final Parcelable.Creator<CameraPosition> CREATOR = new CameraPositionCreator();
  /**
   * Written as field 1 but left out of equals and hashCode, so two positions that differ only in
   * version compare equal.
   */
  private final int version;
  public final float zoom;
  public final float tilt;
  public final float bearing;
  private StreetViewPanoramaOrientation orientation;

  CameraPosition(int version, float zoom, float tilt, float bearing) {
    Preconditions.checkArgument(-90 <= tilt && tilt <= 90,
        "Tilt needs to be between -90 and 90 inclusive");
    this.version = version;
    // A negative zoom is raised to 0; a NaN zoom fails the comparison and is kept as given.
    this.zoom = zoom <= 0.0 ? 0.0f : zoom;
    // Adding 0.0f turns a tilt of -0.0 into +0.0, which matters because equals compares raw float
    // bits.
    this.tilt = 0.0f + tilt;
    // Maps any bearing into [0, 360): 450 gives 90, -30 gives -30 + 360 = 330, and 0 gives 360 %
    // 360 = 0.
    this.bearing = ((bearing > 0.0 ? bearing : (bearing % 360) + 360)) % 360;
    // This goes through Builder, which receives the bearing and tilt in their matching setters.
    this.orientation = new StreetViewPanoramaOrientation.Builder()
      .setBearing(bearing).setTilt(tilt).build();
  }

  public CameraPosition(float zoom, float tilt, float bearing) {
    this(1, zoom, tilt, bearing);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {zoom, tilt, bearing});
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CameraPosition)) {
      return false;
    }
    CameraPosition op = (CameraPosition) other;
    return (Float.floatToIntBits(zoom) == Float.floatToIntBits(op.zoom))
        && (Float.floatToIntBits(tilt) == Float.floatToIntBits(op.tilt))
        && (Float.floatToIntBits(bearing) == Float.floatToIntBits(op.bearing));
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("zoom", zoom).add("tilt", tilt).add("bearing",
            bearing).toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Ids 1 to 4 here must stay in step with the cases in CameraPositionCreator.fromParcel.
    int row = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeInt(dest, 1, this.version);
    ParcelWriter.writeFloat(dest, 2, this.zoom);
    ParcelWriter.writeFloat(dest, 3, this.tilt);
    ParcelWriter.writeFloat(dest, 4, this.bearing);
    ParcelWriter.finishObjectHeader(dest, row);
  }
}
