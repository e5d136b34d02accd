package com.google.android.m4b.maps.camera;

import android.content.res.Resources;

import com.google.android.m4b.maps.av.bk;
import com.google.android.m4b.maps.av.c;
import com.google.android.maps.model.LatLngBounds;

/**
 * The limits on the camera: zoom range, greatest tilt and the box the target is kept in.
 */
public final class CameraConstraints {

  /**
   * Zoom limits that depend on where the camera looks.
   */
  public interface ZoomLimits {
    float maxZoomAt(c point);

    float getMinZoom();
  }

  /**
   * Defaults when the map asks for no zoom range; reset() restores both.
   */
  private static final float MIN_ZOOM = 2.0f;
  private static final float MAX_ZOOM = 21.0f;

  private ZoomLimits zoomLimits;
  /**
   * Starts at 0, so constrain flattens every tilt until setTilt is called.
   */
  private float maxTilt;
  private float minZoom = MIN_ZOOM;
  private float maxZoom = MAX_ZOOM;
  private LatLngBounds model;

  /**
   * Resources are not read; every limit starts at its default.
   */
  public CameraConstraints(Resources resources) {
  }

  public ZoomLimits getZoomLimits() {
    return zoomLimits;
  }

  public void setZoomLimits(ZoomLimits zoomLimits) {
    this.zoomLimits = zoomLimits;
  }

  /**
   * Sets the greatest tilt in degrees; until then the camera is not tilted.
   */
  public void setTilt(float maxTilt) {
    this.maxTilt = maxTilt;
  }

  /**
   * Sets the lowest zoom the map asks for (al/u passes the map's minimum zoom here).
   */
  public void setZoom(float minZoom) {
    this.minZoom = minZoom;
  }

  /**
   * Sets the highest zoom the map asks for (al/u passes the map's maximum zoom here).
   */
  public void setRotation(float maxZoom) {
    this.maxZoom = maxZoom;
  }

  /**
   * Drops the zoom range the map asked for.
   */
  public void reset() {
    minZoom = MIN_ZOOM;
    maxZoom = MAX_ZOOM;
  }

  /**
   * Sets the box the target is kept in, or null for the whole world.
   */
  public void setModel(LatLngBounds model) {
    this.model = model;
  }

  /**
   * Returns the state moved into the limits: x wrapped into the world, y kept in the world and
   * the target in the box; the zoom in both the map's range and the zoom limits; the tilt between
   * 0 and the greatest tilt; the bearing in [0, 360).
   */
  public ViewportState constrain(ViewportState state) {
    int x = bk.a(state.getTarget().a());
    int y = bk.b(state.getTarget().b());
    if (model != null) {
      c sw = new c(model.southwest);
      c ne = new c(model.northeast);
      // y does not wrap, so a plain clamp to the box is enough.
      y = Math.max(sw.b(), Math.min(ne.b(), y));
      // Measured eastward from the west edge in [0, 2^30), so a box across the date line works
      // too. A target outside goes to the nearer edge.
      int width = (ne.a() - sw.a()) & 0x3FFFFFFF;
      // Example: west edge at 2^30 - 10, target x 5, gives east 15; with width 12 it is 3 past the
      // east edge against 2^30 - 15 past the west, so x goes to the east edge.
      int east = (x - sw.a()) & 0x3FFFFFFF;
      if (east > width) {
        x = east - width < (1 << 30) - east ? ne.a() : sw.a();
      }
    }
    c target = new c(x, y);
    // If low ends up above high, the clamp below returns low.
    float low = Math.max(minZoom, zoomLimits != null ? zoomLimits.getMinZoom() : MIN_ZOOM);
    // The upper limit is taken at the constrained target, not the requested one.
    float high = Math.min(maxZoom, zoomLimits != null ? zoomLimits.maxZoomAt(target) : MAX_ZOOM);
    float zoom = Math.max(low, Math.min(high, state.getZoom()));
    float tilt = Math.max(0.0f, Math.min(maxTilt, state.getTilt()));
    // Java's % keeps the sign of the dividend: -30 stays -30 here and becomes 330 below.
    float bearing = state.getBearing() % 360.0f;
    if (bearing < 0) {
      bearing += 360.0f;
    }
    // The offset passes through unchanged.
    return new ViewportState(target, zoom, tilt, bearing, state.getOffset());
  }
}
