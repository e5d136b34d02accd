package com.google.android.m4b.maps.camera;

import com.google.android.m4b.maps.av.bk;
import com.google.android.m4b.maps.av.c;

/**
 * Where the camera looks: target point, zoom, tilt and bearing in degrees, and a vertical offset.
 */
public final class ViewportState implements ViewportProvider {

  private final c target;
  private final float zoom;
  private final float tilt;
  private final float bearing;
  private final float offset;

  public ViewportState(c target, float zoom, float tilt, float bearing, float offset) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
    this.offset = offset;
  }

  @Override
  public ViewportState getState() {
    return this;
  }

  public c getTarget() {
    return target;
  }

  public float getZoom() {
    return zoom;
  }

  public float getTilt() {
    return tilt;
  }

  public float getBearing() {
    return bearing;
  }

  public float getOffset() {
    return offset;
  }

  /**
   * The same view written near another state, so that going from the other state to it takes
   * the short way: x is moved across the date line when that is nearer, and the bearing is given
   * within 180 degrees of the other's.
   */
  public ViewportState relativeTo(ViewportState other) {
    int x = other.target.a() + bk.b(other.target.a(), target.a());
    float turn = bearing - other.bearing;
    // Example: bearing 350 against 10 gives turn 340, which rounds to one full turn, so -20 and a
    // bearing of -10; CameraConstraints.constrain brings that back into [0, 360).
    turn -= 360.0f * Math.round(turn / 360.0f);
    return new ViewportState(new c(x, target.b()), zoom, tilt, other.bearing + turn, offset);
  }

  /**
   * The state a fraction of the way from start to end. The zoom dips by swoosh times
   * sin(pi * fraction) on the way, so a long move zooms out and back in; the camera constraints
   * then keep the zoom in range.
   */
  public static ViewportState interpolate(ViewportState start, ViewportState end, float fraction,
      float swoosh) {
    c target = new c();
    c.a(start.target, end.target, fraction, target);
    float zoom = start.zoom + (end.zoom - start.zoom) * fraction
        - swoosh * (float) Math.sin(Math.PI * fraction);
    return new ViewportState(target, zoom,
        start.tilt + (end.tilt - start.tilt) * fraction,
        start.bearing + (end.bearing - start.bearing) * fraction,
        start.offset + (end.offset - start.offset) * fraction);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ViewportState)) {
      return false;
    }
    ViewportState other = (ViewportState) o;
    return target.equals(other.target) && zoom == other.zoom && tilt == other.tilt
        && bearing == other.bearing && offset == other.offset;
  }

  @Override
  public int hashCode() {
    int hash = target.hashCode();
    hash = 31 * hash + Float.floatToIntBits(zoom);
    hash = 31 * hash + Float.floatToIntBits(tilt);
    hash = 31 * hash + Float.floatToIntBits(bearing);
    return 31 * hash + Float.floatToIntBits(offset);
  }
}
