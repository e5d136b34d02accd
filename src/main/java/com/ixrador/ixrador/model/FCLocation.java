package com.ixrador.ixrador.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A position in degrees, with the GPS speed (m/s) of the fix it came from; 0 when it did not come
 * from a fix.
 */
public class FCLocation implements Parcelable {
    public final double lat;
    public final double lon;
    public final float gpsSpeed;

    public FCLocation(double lat, double lon) {
        // Points that did not come from a fix get a speed of 0.
        this(lat, lon, 0f);
    }

    public FCLocation(double lat, double lon, float gpsSpeed) {
        this.lat = lat;
        this.lon = lon;
        this.gpsSpeed = gpsSpeed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in this same order by CREATOR; change both together.
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeFloat(gpsSpeed);
    }

    public static final Creator<FCLocation> CREATOR = new Creator<FCLocation>() {
        @Override
        public FCLocation createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads follow the write order:
            // lat, lon, then speed.
            return new FCLocation(in.readDouble(), in.readDouble(), in.readFloat());
        }

        @Override
        public FCLocation[] newArray(int size) {
            return new FCLocation[size];
        }
    };
}
