package com.google.android.m4b.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Test helper: writes parcelables and reads them back through their creators.
 */
public final class Parcels {

  public static byte[] bytes(Parcelable value) {
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      // Marshalled before the finally recycles the parcel.
      return parcel.marshall();
    } finally {
      parcel.recycle();
    }
  }

  /** Reads back what value writes, and checks that the whole parcel was consumed. */
  public static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      // Rewound to 0, or the creator would read from the end of what was written.
      parcel.setDataPosition(0);
      T read = creator.createFromParcel(parcel);
      // A creator reading fewer values than were written stops short of dataSize and fails here.
      if (parcel.dataPosition() != parcel.dataSize()) {
        throw new AssertionError("read " + parcel.dataPosition() + " of " + parcel.dataSize());
      }
      return read;
    } finally {
      parcel.recycle();
    }
  }
}
