package com.google.android.m4b.maps.al;

import android.content.res.Resources;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.streetview.br;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the renderer's drawing of a {@link br} model, as the overlay manager's entry for it:
 * like {@link f}, it keeps its place in the draw order and leaves on removal, but draws nothing and
 * takes no taps.
 */
final class r extends f implements br.a_2 {

  private r(k overlayManager, br info) {
    super(overlayManager, info.b(), info.h());
  }

  static r a(br info, Resources resources, k overlayManager,
      ScheduledExecutorService executor, MapConfig resourceCache) {
    return new r(overlayManager, info);
  }
}
