package com.google.android.m4b.maps.al;

import android.content.res.Resources;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.streetview.br;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The overlay manager's entry for a {@link br} model, kept in the draw order like {@link f}.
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
