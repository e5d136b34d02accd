package com.google.android.m4b.maps.camera;

import com.google.android.m4b.maps.av.bk;
import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.shapes.TileKey;
import com.google.android.m4b.maps.shapes.ViewShape;
import com.google.android.m4b.maps.shapes.ay;
import com.google.android.m4b.maps.shapes.VisibleRegion;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A perspective camera over the world plane, placed by a {@link ViewportState} and looking at a
 * screen of the given pixel size. At tilt 0 it looks straight down and the target is at the
 * centre of the screen; tilt turns it towards the bearing, about the target.
 */
public class CameraState {

  /**
   * Looking at (0, 0) from zoom 2, the lowest zoom, untilted and facing north.
   */
  public static final ViewportState INITIAL_STATE =
      new ViewportState(new c(0, 0), 2.0f, 0.0f, 0.0f, 0.0f);

  /** Vertical field of view in degrees. */
  private static final double FIELD_OF_VIEW = 30.0;

  /** Length of the right and up vectors: 1 in 16.16 fixed point. */
  private static final float UNIT = 65536.0f;

  /**
   * Ground hits are clamped to plus or minus 2^30 so that rays near the horizon still fit an int.
   */
  private static final double LIMIT = 1 << 30;

  private final int width;
  private final int height;
  private final float scale;
  /** Distance from the eye to the screen, in pixels. */
  private final double focal;

  private ViewportState state;
  private double unitsPerPixel;
  private double sinTilt, cosTilt, sinBearing, cosBearing;
  private double eyeX, eyeY, eyeZ;
  /**
   * Built lazily by getVisibleRegion and cleared by setState.
   */
  private VisibleRegion visibleRegion;
  /**
   * The greatest tilt the map allows, in degrees.
   */
  private static final float MAX_TILT = 67.5f;

  /**
   * Numbers the states of every camera, so that no two share a version.
   */
  private static final AtomicLong VERSIONS = new AtomicLong();

  private long version;

  /**
   * @param scale the display density, pixels per density-independent pixel.
   */
  public CameraState(ViewportState state, int width, int height, float scale) {
    this.width = width;
    this.height = height;
    this.scale = scale;
    // Example: a screen 1000 pixels high gives 500 / tan(15°), about 1866 pixels.
    this.focal = height / 2.0 / Math.tan(Math.toRadians(FIELD_OF_VIEW / 2.0));
    setState(state);
  }

  public void setState(ViewportState state) {
    this.state = state;
    // Drawn from the shared counter, so no two states of any cameras share a version.
    version = VERSIONS.incrementAndGet();
    unitsPerPixel = bk.a(state.getZoom());
    double tilt = Math.toRadians(state.getTilt());
    double bearing = Math.toRadians(state.getBearing());
    sinTilt = Math.sin(tilt);
    cosTilt = Math.cos(tilt);
    sinBearing = Math.sin(bearing);
    cosBearing = Math.cos(bearing);
    // The eye sits this far from the target, back against the bearing by sinTilt and up by
    // cosTilt; at tilt 0 it is straight above the target.
    double distance = focal * unitsPerPixel;
    eyeX = state.getTarget().a() - sinBearing * sinTilt * distance;
    eyeY = state.getTarget().b() - cosBearing * sinTilt * distance;
    eyeZ = cosTilt * distance;
    // Must be cleared here, or getVisibleRegion would keep returning the previous state's region.
    visibleRegion = null;
  }

  public float getZoom() {
    return state.getZoom();
  }

  public double getPreciseZoom() {
    return state.getZoom();
  }

  public float getTilt() {
    return state.getTilt();
  }

  public float getBearing() {
    return state.getBearing();
  }

  /**
   * The display density, pixels per density-independent pixel.
   */
  public float getScale() {
    return scale;
  }

  /**
   * World units per pixel at the target, over the length of the right and up vectors, so that a
   * pixel count times this times one of the vectors is the world move.
   */
  public float getPixelScale() {
    // Divided by 2^16 because the right and up vectors are 65536 long.
    return (float) (unitsPerPixel / UNIT);
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getViewHeight() {
    return height;
  }

  public c getTarget() {
    return state.getTarget();
  }

  /**
   * The point on the ground below the eye.
   */
  public c getPointOfView() {
    return new c(bk.a((int) Math.round(eyeX)), bk.b((int) Math.round(eyeY)));
  }

  /**
   * The camera's side vector, up times forward, 2^16 long. Taken in that order it points to the
   * screen's left, so that a pan (MapState.panState) moves the target by the screen vector given.
   */
  public d getRightVector() {
    return new d((int) (-cosBearing * UNIT), (int) (sinBearing * UNIT), 0);
  }

  /**
   * The screen's up axis in the world, 2^16 long; it leans back from the vertical by the tilt.
   */
  public d getUpVector() {
    return new d((int) (sinBearing * cosTilt * UNIT), (int) (cosBearing * cosTilt * UNIT),
        (int) (sinTilt * UNIT));
  }

  /**
   * Where the ray through the screen point meets the ground. A ray at or above the horizon is
   * taken as meeting it a thousand screen heights away.
   */
  public c screenToWorld(float x, float y) {
    double right = x - width / 2.0;
    double up = height / 2.0 - y;
    // The ray is forward * focal + rightAxis * right + upAxis * up, in pixels.
    double forward = sinTilt * focal + cosTilt * up;
    double dz = -cosTilt * focal + sinTilt * up;
    // Keeps dz below zero so every ray reaches the ground; t is then at most 1000 times the eye
    // height over focal.
    dz = Math.min(dz, -focal / 1000.0);
    double dx = sinBearing * forward + cosBearing * right;
    double dy = cosBearing * forward - sinBearing * right;
    // t scales the ray until its drop equals the eye height.
    double t = eyeZ / -dz;
    return new c(clamp(eyeX + dx * t), clamp(eyeY + dy * t));
  }

  private static int clamp(double v) {
    return (int) Math.round(Math.max(-LIMIT, Math.min(LIMIT, v)));
  }

  /**
   * The ground seen on the screen, from its four corners.
   */
  public VisibleRegion getVisibleRegion() {
    if (visibleRegion == null) {
      // Corners go bottom-left, bottom-right, top-right, top-left; the other getVisibleRegion
      // overloads keep this order.
      visibleRegion = new VisibleRegion(new ViewShape(screenToWorld(0, height),
          screenToWorld(width, height), screenToWorld(width, 0), screenToWorld(0, 0)));
    }
    return visibleRegion;
  }

  /**
   * Distance in world units from the eye to a point on the ground. With wrap, the point is taken
   * on the side of the date line nearer the eye.
   */
  public float getDistanceTo(c point, boolean wrap) {
    // Without wrap, a point just across the date line from the eye reads as nearly a world away.
    double dx = wrap ? bk.a((int) Math.round(point.a() - eyeX)) : point.a() - eyeX;
    double dy = point.b() - eyeY;
    // eyeZ is included, so the result is never less than the eye height.
    return (float) Math.sqrt(dx * dx + dy * dy + eyeZ * eyeZ);
  }

  /**
   * Pixels that a length of world units, facing the eye at the given distance, covers on screen.
   */
  public float getScreenSize(int length, float distance) {
    // Example: 100 units at distance 1000 with focal 1866 cover about 187 pixels.
    return (float) (length * focal / distance);
  }

  /**
   * The zoom at which the given world distance spans the given number of pixels, and 0 when even
   * zoom 0 shows it in fewer.
   */
  public float getZoomForDistance(float distance, int pixels) {
    return (float) Math.max(0.0, Math.log(bk.a(0.0f) * pixels / distance) / Math.log(2.0));
  }

  /**
   * The screen pixel at which a point on the ground is seen, as {x, y}; the inverse of
   * {@link #screenToWorld} for points in front of the eye. The point is taken on the side of the
   * date line nearer the eye.
   */
  public int[] toScreen(c point) {
    int x = (int) Math.round(eyeX + bk.a((int) Math.round(point.a() - eyeX)));
    return toScreen(new d(x, point.b(), 0));
  }

  /**
   * The ground seen in a rectangle of the screen, from its four corners.
   */
  public VisibleRegion getVisibleRegion(int left, int top, int right, int bottom) {
    return new VisibleRegion(new ViewShape(screenToWorld(left, bottom),
        screenToWorld(right, bottom), screenToWorld(right, top), screenToWorld(left, top)));
  }

  /**
   * The box around the ground seen in a rectangle of the screen, which hit tests match shapes
   * against.
   */
  public ay getHitBox(float minX, float maxX, float minY, float maxY) {
    return new ay(TileKey.triangulate(new c[] {screenToWorld(minX, minY),
        screenToWorld(maxX, minY), screenToWorld(maxX, maxY), screenToWorld(minX, maxY)}));
  }

  /**
   * Returns the world units a pixel spans at the target.
   */
  public float getResolution() {
    return (float) unitsPerPixel;
  }

  /**
   * Returns the world units the pixels span at the zoom.
   */
  public float toWorld(float pixels, float zoom) {
    return pixels * bk.a(zoom);
  }

  public float getFieldOfView() {
    return (float) FIELD_OF_VIEW;
  }

  /**
   * Returns the world units a pixel spans at the bottom middle of the screen.
   */
  public float getMinScale() {
    // Length over focal turns the ray's length into units per pixel at that spot; when tilted the
    // bottom middle is nearest the eye, so this is smaller than getMaxScale.
    return (float) (getDistanceTo(screenToWorld(width / 2.0f, height), false) / focal);
  }

  /**
   * Returns the world units a pixel spans at the top middle of the screen.
   */
  public float getMaxScale() {
    return (float) (getDistanceTo(screenToWorld(width / 2.0f, 0), false) / focal);
  }

  /**
   * Returns a number that changes each time a camera's state is set.
   */
  public long getVersion() {
    return version;
  }

  /**
   * A camera state is one frame's camera, so it is never moving; the map's animator is.
   */
  public boolean isAnimating() {
    return false;
  }

  public boolean isFlat() {
    // Exact compare; constrain returns exactly 0 for any tilt at or below 0.
    return getTilt() == 0.0f;
  }

  /**
   * Returns the position of the eye, with its height as z.
   */
  public d getPosition() {
    return new d((int) Math.round(eyeX), (int) Math.round(eyeY), (int) Math.round(eyeZ));
  }

  /**
   * Returns the greatest tilt the camera may have over the point.
   */
  public static float getMaxTilt(c point) {
    // The point is not read; every point gets the same limit.
    return MAX_TILT;
  }

  /**
   * Returns the visible region cut off where the view rays are more than maxTilt degrees from
   * straight down.
   */
  public VisibleRegion getVisibleRegion(float maxTilt) {
    // How far above the centre the ray at maxTilt from vertical crosses the screen. Example: tilt
    // 45 and maxTilt 60 give focal * tan(15°), about 500 pixels with focal 1866.
    double up = focal * Math.tan(Math.toRadians(maxTilt - getTilt()));
    // A maxTilt below the current tilt puts top at the bottom edge, leaving no height; one far
    // above leaves the whole screen.
    float top = (float) Math.max(0.0, Math.min(height, height / 2.0 - up));
    return new VisibleRegion(new ViewShape(screenToWorld(0, height),
        screenToWorld(width, height), screenToWorld(width, top), screenToWorld(0, top)));
  }

  /**
   * Writes the screen position of the world point (x, y, height) into out[0] and out[1].
   */
  public void toScreen(d point, float[] out) {
    double vx = point.a() - eyeX;
    double vy = point.b() - eyeY;
    double vz = point.c() - eyeZ;
    double right = cosBearing * vx - sinBearing * vy;
    double forward = sinBearing * vx + cosBearing * vy;
    // Depth along the view axis over focal; it is positive only for points in front of the eye.
    double t = (forward * sinTilt - vz * cosTilt) / focal;
    double up = forward * cosTilt + vz * sinTilt;
    out[0] = (float) (width / 2.0 + right / t);
    out[1] = (float) (height / 2.0 - up / t);
  }

  public void toScreen(c point, float[] out) {
    toScreen(new d(point, 0), out);
  }

  /**
   * Returns the screen position of the world point, rounded to pixels.
   */
  public int[] toScreen(d point) {
    float[] out = new float[2];
    toScreen(point, out);
    // Math.round on a float gives an int, saturating at the int bounds for far-off points.
    return new int[] {Math.round(out[0]), Math.round(out[1])};
  }
}
