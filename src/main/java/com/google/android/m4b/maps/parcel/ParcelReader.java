package com.google.android.m4b.maps.parcel;

/**
 * The safe-parcel reader under the name some parcelables use; every member is inherited from
 * safeparcel.SafeParcelReader.
 */
public class ParcelReader extends com.google.android.m4b.maps.safeparcel.SafeParcelReader {
}
