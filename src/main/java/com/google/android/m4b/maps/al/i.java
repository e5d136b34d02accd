/*
 * Records each of two switches as it is set through av.a_2; the host given to the constructor is
 * not stored.
 */
package com.google.android.m4b.maps.al;

import com.google.android.m4b.maps.streetview.av;

/**
 * The map view's UI settings.
 */
final class i implements av.a_2 {

  private boolean a;
  private boolean b;

  i(t host) {
  }

  @Override
  public final void a(boolean enabled) {
    a = enabled;
  }

  @Override
  public final void b(boolean enabled) {
    b = enabled;
  }
}
