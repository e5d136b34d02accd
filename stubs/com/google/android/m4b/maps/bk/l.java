package com.google.android.m4b.maps.bk;

import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.FeatureList;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.bg;

/**
 * Stand-in for the renderer's builder of line batches: see {@link d}.
 */
public final class l {

  private l() {}

  public static d a(Projection tile, String[] nameTable, FeatureList.Cursor it, MapView view) {
    return d.a(tile, nameTable, it);
  }

  /** Whether a type 8 feature gets a line batch of its own rather than a pin; none does here. */
  public static boolean a(bg feature) {
    return false;
  }
}
