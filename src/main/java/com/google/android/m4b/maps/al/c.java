package com.google.android.m4b.maps.al;

import com.google.android.m4b.maps.bz.p;
import com.google.android.m4b.maps.overlay.BubbleOverlay;
import com.google.android.m4b.maps.overlay.Overlay;

/**
 * The map view's marker manager; it shows the info window of a marker in its bubble overlay.
 */
final class c implements p.a_2 {

  private final BubbleOverlay a;

  private c(t host) {
    // One bubble overlay per manager, built from the host's resources.
    this.a = new BubbleOverlay(host.getResources());
  }

  static c a(t host, s camera, com.google.android.m4b.maps.au.f launchOptions) {
    return new c(host);
  }

  /** The overlay the manager draws in. */
  final Overlay c() {
    // Returns the same instance each time, so the overlay that is added is the one that can later
    // be removed.
    return a;
  }
}
