package com.google.android.m4b.maps.bk;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.label.BatchLayer;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.FeatureList;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.TileFeature;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the renderer's GL vertex batches of tile features (lines here; areas, pins and
 * symbols in the subclasses). A batch takes the run of features of one type from the front of the
 * cursor and keeps their names; it builds no geometry and draws nothing, but records the pass of
 * each draw it is asked for.
 */
public class d extends BatchLayer {

  /** The levels of the passes it was drawn in, in order. */
  public final List<Integer> drawnPasses = new ArrayList<Integer>();
  private final int features;

  d(Set<String> names, int features) {
    super(names);
    this.features = features;
  }

  /** Takes the run of features of one type at the front of the cursor. */
  d(FeatureList.Cursor it, String[] nameTable) {
    this(new HashSet<String>(), it, nameTable);
  }

  private d(Set<String> names, FeatureList.Cursor it, String[] nameTable) {
    super(names);
    this.features = take(it, nameTable, names);
  }

  /** The features of the run's type at the front of the cursor, with their names taken. */
  static int take(FeatureList.Cursor it, String[] nameTable, Set<String> names) {
    int type = ((TileFeature) it.peek()).getTypeCode();
    int count = 0;
    while (it.hasNext() && ((TileFeature) it.peek()).getTypeCode() == type) {
      addNames((TileFeature) it.next(), nameTable, names);
      count++;
    }
    return count;
  }

  static void addNames(TileFeature feature, String[] nameTable, Set<String> names) {
    for (int index : feature.getIndices()) {
      if (index >= 0 && index < nameTable.length) {
        names.add(nameTable[index]);
      }
    }
  }

  static d a(Projection tile, String[] nameTable, FeatureList.Cursor it) {
    return new d(it, nameTable);
  }

  @Override
  public int getVertexCount() {
    return features;
  }

  @Override
  public int getByteSize() {
    return 0;
  }

  @Override
  public void draw(MapView mapView, CameraState camera, ViewState viewState) {
    drawnPasses.add(viewState.getLevel());
  }

  @Override
  public void bind(MapView mapView) {}

  @Override
  public void unbind(MapView mapView) {}
}
