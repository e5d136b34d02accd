package com.google.android.m4b.maps.bk;

import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.FeatureList;
import com.google.android.m4b.maps.shapes.Projection;

/**
 * Stand-in for the renderer's builder of outlined line batches: see {@link d}. The pins the lines
 * carry go to the pin builder; this stand-in has none.
 */
public final class a_2 {

  private a_2() {}

  public static d a(Projection tile, String[] nameTable, FeatureList.Cursor it, j.a_2 pins,
      b style, MapView view) {
    return d.a(tile, nameTable, it);
  }

  /** Sets the GL state for the line passes. */
  public static void a(MapView view, ViewState options) {}

  /**
   * The look of indoor lines: widths and offsets by zoom, and a colour.
   */
  public static final class b {
    public b(float minWidth, float maxWidth, boolean outline, float minOffset, float maxOffset,
        boolean shadow, float elevation, int color) {}
  }
}
