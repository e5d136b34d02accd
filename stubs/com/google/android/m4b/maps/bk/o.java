package com.google.android.m4b.maps.bk;

import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.FeatureList;
import com.google.android.m4b.maps.shapes.Projection;

/**
 * Stand-in for the renderer's area batch: see {@link d}. It never fades, so it is never busy.
 */
public final class o extends d {

  private o(FeatureList.Cursor it, String[] nameTable) {
    super(it, nameTable);
  }

  public static o a(Projection tile, String[] nameTable, FeatureList.Cursor it, MapView view) {
    return new o(it, nameTable);
  }

  /** Sets the GL state for the area pass. */
  public static void a(MapView view) {}

  /** Whether the batch is still fading in. */
  public boolean c() {
    return false;
  }

  /** Ends any fade. */
  public void e() {}

  public void a(long fadeDuration) {}

  public void a(float scale) {}
}
