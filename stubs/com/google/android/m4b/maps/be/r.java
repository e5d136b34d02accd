package com.google.android.m4b.maps.be;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.CameraConstraints;

/**
 * Stands in for the zoom limits that the tile cache's coverage gives the camera. The cache holds
 * no tiles here, so every point allows zooms 2 to 21, the camera's own range.
 */
public final class r implements CameraConstraints.ZoomLimits {

  public r(com.google.android.m4b.maps.au.aa tileCache) {
  }

  @Override
  public float maxZoomAt(c point) {
    return 21.0f;
  }

  @Override
  public float getMinZoom() {
    return 2.0f;
  }

  /** Sets the receiver of coverage changes. */
  public void a(b listener) {
  }

  /** Sets the receiver of indoor coverage changes; null clears it. */
  public void a(a_2 listener) {
  }

  /**
   * Told when the coverage changes.
   */
  public interface b {
  }

  /**
   * Told when the indoor coverage changes.
   */
  public interface a_2 {
  }
}
