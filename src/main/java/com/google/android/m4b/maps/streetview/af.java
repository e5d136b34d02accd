package com.google.android.m4b.maps.streetview;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.View;

import com.google.android.m4b.maps.listeners.SnapshotReadyCallback;
import com.google.android.maps.model.RuntimeRemoteException;

import java.util.concurrent.Executor;

/**
 * Takes snapshots of a host view: a subclass gets each bitmap with its callback, passes it to
 * {@link #a(Bitmap, boolean)} and hands it to the callback through
 * {@link #a(SnapshotReadyCallback, Bitmap)}.
 */
public abstract class af {

  protected final View a;
  protected final Executor b;
  private final View c;

  protected af(View host, View hostContentView, View parentView, boolean alwaysRefresh,
      Executor renderWorkThread, bd config) {
    this.a = host;
    this.c = parentView;
    this.b = renderWorkThread;
  }

  /** Delivers a snapshot bitmap to its callback. */
  protected abstract void a(Bitmap bitmap, SnapshotReadyCallback callback, boolean isNotifyDraw);

  /**
   * Called with each snapshot before its callback; a drawing notice redraws the parent view.
   */
  protected final void a(Bitmap bitmap, boolean isNotifyDraw) {
    // Redraws only on a drawing notice, and only when a parent view was given; with a null parent
    // nothing happens.
    if (isNotifyDraw && c != null) {
      c.invalidate();
    }
  }

  /**
   * Hands the bitmap to the callback; a RemoteException from it is rethrown unchecked, wrapped in
   * RuntimeRemoteException, so callers need not declare it.
   */
  protected final void a(SnapshotReadyCallback callback, Bitmap bitmap) {
    try {
      callback.onSnapshotReady(bitmap);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
