package com.google.android.m4b.maps.bk;

import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.FeatureList;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.TileFeature;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the renderer's pin batch: see {@link d}. Its builder takes single features.
 */
public final class j extends d {

  private j(Set<String> names, int features) {
    super(names, features);
  }

  /** Sets the GL state for the pin passes. */
  public static void a(MapView view) {}

  /**
   * Gathers pins one feature at a time.
   */
  public static final class a_2 {
    private final String[] nameTable;
    private final Set<String> names = new HashSet<String>();
    private int features;

    public a_2(Projection tile, String[] nameTable) {
      this.nameTable = nameTable;
    }

    /** Takes the next feature of the cursor. */
    public void a(FeatureList.Cursor it) {
      addNames((TileFeature) it.next(), nameTable, names);
      features++;
    }

    /** The batches for the pass, or null when no feature was taken. */
    public j[] a(int pass) {
      return features == 0 ? null : new j[] {new j(names, features)};
    }
  }
}
