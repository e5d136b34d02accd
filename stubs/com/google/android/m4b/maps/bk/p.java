package com.google.android.m4b.maps.bk;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.FeatureList;
import com.google.android.m4b.maps.shapes.Projection;

/**
 * Stand-in for the renderer's symbol batch: see {@link d}. It draws in pass 5 only and holds no
 * raised geometry.
 */
public final class p extends d {

  private p(FeatureList.Cursor it, String[] nameTable) {
    super(it, nameTable);
  }

  public static p a(Projection tile, String[] nameTable, FeatureList.Cursor it, MapView view) {
    return new p(it, nameTable);
  }

  /** The passes, as bits, that symbol batches are drawn in. */
  public static int a(CameraState state, TileOptions surface) {
    return 1 << 5;
  }

  /** Whether the batch holds raised geometry. */
  public boolean c() {
    return false;
  }

  /** Set the GL state for the symbol passes. */
  public static void a(MapView view, float zoom, Projection tile) {}

  public static void a(MapView view, float zoom, Projection tile, TileOptions surface) {}

  public static void a(MapView view) {}

  public static void b(MapView view, float zoom, Projection tile) {}

  public static void d(MapView view) {}
}
