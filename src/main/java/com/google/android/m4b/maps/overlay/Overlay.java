package com.google.android.m4b.maps.overlay;

import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.render.MapView;

import javax.microedition.khronos.opengles.GL10;

/**
 * Something the map draws over its tiles each frame, and that may take touches. By default an
 * overlay is ready, takes no touch and holds no GL resources.
 */
public abstract class Overlay {

  /**
   * Returns the kind of this overlay.
   */
  public abstract OverlayEvent getType();

  /**
   * Draws this overlay for one pass of the frame.
   */
  public abstract void drawLayer(MapView mapView, CameraState camera, ViewState state);

  /**
   * Called with the camera before the frame is drawn; returns whether the overlay is to be drawn.
   */
  public boolean prepare(CameraState camera, MapView mapView) {
    // By default every overlay is drawn on every frame.
    return true;
  }

  /**
   * Releases the GL resources of this overlay.
   */
  public void draw(MapView mapView) {
  }

  public void drawGeometry(MapView mapView) {
  }

  public void setListener(MapView mapView, RenderListener listener) {
  }

  /**
   * Whether all the work this overlay started (such as building its geometry) is done.
   */
  public boolean isComplete() {
    return true;
  }

  public void onGlInit(MapView mapView, RenderListener listener) {
  }

  public void onGlDestroy(MapView mapView) {
  }

  public boolean onSingleTap(float x, float y, c point, CameraState camera) {
    return false;
  }

  public boolean onTouchDown(float x, float y, CameraState camera) {
    return false;
  }

  public boolean onTouchUp(float x, float y, c point, CameraState camera) {
    return false;
  }

  public boolean onLongPress(float x, float y, CameraState camera) {
    return false;
  }

  public void onDeselected() {
  }

  /** Hooks the map view calls on every overlay; they do nothing unless an overlay needs them. */
  public void a(boolean enabled) {
  }

  public void j_() {
  }

  public void a(int level) {
  }

  /** Whether the overlay is asked about double taps (c) and tap-ups (d). */
  public boolean h_() {
    return false;
  }

  public boolean c(float x, float y, CameraState camera) {
    return false;
  }

  public boolean d(float x, float y, CameraState camera) {
    return false;
  }

  /** Whether the overlay's labels are picked by the label selector; only a ClickableOverlay's are. */
  public boolean n() {
    return false;
  }

  /**
   * Returns whether selecting this overlay changed anything.
   */
  protected boolean onSelected() {
    return false;
  }

  /**
   * Sets the GL color from an ARGB color, with the color channels multiplied by alpha, as the
   * overlays blend with premultiplied alpha.
   */
  protected static void setColor(GL10 gl, int color) {
    // The unsigned shift keeps alpha in 0..255. A signed shift would make alphas of 128 and up
    // negative.
    int alpha = color >>> 24;
    // Worked example: for 0x80FF0000, red is 255*128/255 = 128, so red and alpha both become
    // 128*0x10000/255 = 32896, and green and blue become 0.
    gl.glColor4x(toFixed(((color >> 16) & 0xff) * alpha / 255),
        toFixed(((color >> 8) & 0xff) * alpha / 255), toFixed((color & 0xff) * alpha / 255),
        toFixed(alpha));
  }

  /** A channel of 0..255 as 16.16 fixed point, 255 giving 0x10000. */
  private static int toFixed(int channel) {
    // Multiplying before dividing means integer division drops only the fraction. The largest
    // product, 255*0x10000 = 16711680, fits easily in an int.
    return channel * 0x10000 / 255;
  }
}
