package com.google.android.m4b.maps.al;

import android.os.Handler;

import com.google.android.m4b.maps.as.h;
import com.google.android.m4b.maps.bz.e;
import com.google.android.m4b.maps.streetview.EventLogger;

/**
 * The map view's indoor switch: it keeps whether the indoor layer is on and gives the indoor
 * state the layer follows.
 */
final class g implements e {

  private final h a;
  private boolean b;

  /**
   * Instances are made only through the static factory a(...).
   */
  private g(h state) {
    this.a = state;
  }

  static g a(h state, Handler handler, EventLogger events) {
    return new g(state);
  }

  /** Turns indoor on; returns whether the layer may be added. */
  final boolean a() {
    // The layer is always allowed: this method returns true on every call.
    b = true;
    return true;
  }

  /** Turns indoor off. */
  final void b() {
    b = false;
  }

  /** Whether indoor is on. */
  final boolean d() {
    return b;
  }

  /** The indoor state the layer follows. */
  final h e() {
    return a;
  }
}
