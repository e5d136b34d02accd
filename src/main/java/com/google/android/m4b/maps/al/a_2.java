package com.google.android.m4b.maps.al;

import android.os.Handler;

import com.google.android.m4b.maps.streetview.bo;
import com.google.android.m4b.maps.streetview.bp;

/**
 * The map view's my-location switch; a change asks the view for a new frame.
 */
final class a_2 implements bo {

  private final t a;
  private boolean b;

  a_2(t host, s camera, Handler handler, bp locationMonitor) {
    this.a = host;
  }

  @Override
  public final void a(boolean enabled) {
    b = enabled;
    // Asks the host for a frame so the change is drawn.
    a.b();
  }

  @Override
  public final boolean a() {
    return b;
  }
}
