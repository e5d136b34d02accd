/*
 * Builds a marker icon by wrapping the bitmap in an ObjectWrapper and handing that wrapper to a
 * BitmapDescriptor.
 */
package com.google.android.maps.model;

import android.graphics.Bitmap;

import com.google.android.m4b.maps.wrapper.ObjectWrapper;

/**
 * Makes marker icons.
 */
public final class BitmapDescriptorFactory {
  public static BitmapDescriptor fromBitmap(Bitmap image) {
    return new BitmapDescriptor(ObjectWrapper.wrap(image));
  }
}
