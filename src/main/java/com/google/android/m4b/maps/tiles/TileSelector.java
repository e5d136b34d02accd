package com.google.android.m4b.maps.tiles;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.shapes.Projection;

import java.util.List;

/**
 * Describes the set of tiles that needs to be rendered to fully cover a volume.
 */
public interface TileSelector {

  /**
   * Implementations here increase it each time getTiles rebuilds its result; callers compare
   * values to detect a change.
   */
  long getVersion();

  /**
   * Given the {@link CameraState}, this method should return the set of tiles to be rendered
   * by the camera state.
   */
  List<Projection> getTiles(CameraState state);

  /**
   * Given a tile it returns the corresponding tile at another available zoom level for the
   * given point, or null if that is not possible.
   */
  Projection projectTile(Projection tile, c state);

  float getScale(c state);

  List<Projection> getAllTiles(int mask, c state);

}
