/*
 * Receives the result of BitmapLoader.loadBitmap; the bitmap passed in may be null when decoding
 * fails.
 */
package com.ixrador.ixrador.repository;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);

    void onError(int code, String message);
}
