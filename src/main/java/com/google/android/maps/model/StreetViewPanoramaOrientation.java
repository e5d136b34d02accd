/*
 * Holds a Street View camera orientation as a tilt limited to [-90, 90] and a bearing wrapped into
 * [0, 360). It has value equality on those two numbers and writes three numbered fields that
 * StreetViewPanoramaOrientationCreator reads. Instances come from the public constructor, from the
 * package-private one used by the creator, or from the nested Builder; CameraPosition also builds
 * one through that Builder.
 */
package com.google.android.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.m4b.maps.common.MoreObjects;
import com.google.android.m4b.maps.common.Preconditions;
import com.google.android.m4b.maps.parcel.ParcelWriter;
import com.google.android.m4b.maps.n.ParcelableBase;

import java.util.Arrays;

public class StreetViewPanoramaOrientation extends ParcelableBase {
  public static final Parcelable.Creator<StreetViewPanoramaOrientation> CREATOR =
    new StreetViewPanoramaOrientationCreator();
  private final int version;
  public final float tilt;
  public final float bearing;

  StreetViewPanoramaOrientation(int version, float tilt, float bearing) {
    // Checked before any field is set, so an out-of-range tilt leaves no partly built object; a
    // NaN tilt fails both comparisons and is rejected too.
    Preconditions.checkArgument(-90 <= tilt && tilt <= 90,
        "Tilt needs to be between -90 and 90 inclusive");
    this.version = version;
    // Turns a tilt of -0.0 into +0.0, since equals compares raw float bits.
    this.tilt = 0.0f + tilt;
    // Wraps into [0, 360): -0.0 gives -0.0 + 360 = 360 and then 0; -360 gives 0 the same way; 400
    // gives 40.
    this.bearing = ((bearing > 0.0 ? bearing : (bearing % 360) + 360)) % 360;
  }

  public StreetViewPanoramaOrientation(float tilt, float bearing) {
    this(1, tilt, bearing);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {tilt, bearing});
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof StreetViewPanoramaOrientation)) {
      return false;
    }
    StreetViewPanoramaOrientation spo = (StreetViewPanoramaOrientation) other;
    return (Float.floatToIntBits(tilt) == Float.floatToIntBits(spo.tilt))
        && (Float.floatToIntBits(bearing) == Float.floatToIntBits(spo.bearing));
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("tilt", tilt)
             .add("bearing", bearing).toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int row = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeInt(dest, 1, this.version);
    ParcelWriter.writeFloat(dest, 2, this.tilt);
    ParcelWriter.writeFloat(dest, 3, this.bearing);
    ParcelWriter.finishObjectHeader(dest, row);
  }

  /**
   * Note: build() passes the value stored by setTilt as the tilt and the
   * value stored by setBearing as the bearing.
   */
  public static final class Builder {
    /**
     * Both values start at 0, so calling build() without the setters yields tilt 0 and bearing 0.
     */
    public float tilt;
    public float bearing;

    public Builder setBearing(float bearing) {
      this.bearing = bearing;
      return this;
    }

    public Builder setTilt(float tilt) {
      this.tilt = tilt;
      return this;
    }

    /**
     * The stored tilt must lie in [-90, 90] or the constructor throws.
     * The arguments are passed in constructor order.
     */
    public StreetViewPanoramaOrientation build() {
      return new StreetViewPanoramaOrientation(this.tilt, this.bearing);
    }
  }
}
