package com.google.android.m4b.maps.n;

import android.os.Parcelable;

/**
 * A base class for classes which implement the android.os.Parcelable
 * interface.
 */
public abstract class ParcelableBase implements Parcelable {

  /**
   * This method need not be implemented, and always returns 0.
   */
  @Override
  public final int describeContents() {
    // Parcels written by subclasses carry no file descriptors, so the content flags are always 0;
    // subclasses cannot override this.
    return 0;
  }

}
