/*
 * Passes each snapshot bitmap through the host t and then ah.a_2.a before handing it on, with
 * delivery run on the executor b.
 */
package com.google.android.m4b.maps.al;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.m4b.maps.listeners.SnapshotReadyCallback;
import com.google.android.m4b.maps.streetview.af;
import com.google.android.m4b.maps.streetview.bd;

import java.util.concurrent.Executor;

/**
 * {@link af} whose bitmaps are first passed through the host {@link t}.
 */
public final class o extends af {

  public o(t host, View hostContentView,
      View parentView, boolean alwaysRefresh, Executor renderWorkThread,
      bd config) {
    // The host is passed on as a View, so any t given here must also be a View.
    super((View) host, hostContentView, parentView, alwaysRefresh, renderWorkThread,
        config);
  }

  @Override
  protected final void a(final Bitmap bitmap,
      final SnapshotReadyCallback callback,
      final boolean isNotifyDraw) {
    final Bitmap hostBitmap =
        com.google.android.m4b.maps.ah.a_2.a(((t) a).a(bitmap));
    // Both steps run on b in this order: a(hostBitmap, isNotifyDraw) first, then the callback gets
    // the same converted bitmap.
    b.execute(new Runnable() {
      @Override
      public final void run() {
        o.this.a(hostBitmap, isNotifyDraw);
        o.this.a(callback, hostBitmap);
      }
    });
  }
}
