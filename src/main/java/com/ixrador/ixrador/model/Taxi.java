/*
 * A parcelable taxi report. The four final fields are written to a Parcel in declaration order,
 * and CREATOR reads them back in that same order through the constructor.
 */
package com.ixrador.ixrador.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A taxi the server reported: position in degrees, company and heading in degrees.
 */
public class Taxi implements Parcelable {
    public final float lat;
    public final float lon;
    public final String corp;
    public final float dir;

    public Taxi(float lat, float lon, String corp, float dir) {
        this.lat = lat;
        this.lon = lon;
        this.corp = corp;
        this.dir = dir;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in createFromParcel; swapping two float writes
        // would silently swap lat, lon or dir.
        dest.writeFloat(lat);
        dest.writeFloat(lon);
        dest.writeString(corp);
        dest.writeFloat(dir);
    }

    public static final Creator<Taxi> CREATOR = new Creator<Taxi>() {
        @Override
        public Taxi createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads follow the write order above.
            return new Taxi(in.readFloat(), in.readFloat(), in.readString(), in.readFloat());
        }

        @Override
        public Taxi[] newArray(int size) {
            return new Taxi[size];
        }
    };
}
