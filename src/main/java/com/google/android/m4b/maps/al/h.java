package com.google.android.m4b.maps.al;

import com.google.android.m4b.maps.bz.n;
import com.google.android.m4b.maps.streetview.EventLogger;

/**
 * Passes the map view's frame requests on to the view mode.
 */
final class h {

  private final n a;

  private h(n viewMode) {
    this.a = viewMode;
  }

  static h a(t host, n viewMode, EventLogger events) {
    return new h(viewMode);
  }

  /** A frame was asked for. */
  final void a() {
    // With a null view mode, frame requests are dropped instead of throwing.
    if (a != null) {
      a.a();
    }
  }
}
