package com.google.android.m4b.maps.parcel;

/**
 * The safe-parcel writer under the name some parcelables use; every member is inherited from
 * safeparcel.SafeParcelWriter.
 */
public class ParcelWriter extends com.google.android.m4b.maps.safeparcel.SafeParcelWriter {
}
