package com.google.android.m4b.maps.be;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.widget.TextView;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.labels.PlacementHandler;
import com.google.android.m4b.maps.overlay.BubbleOverlay;
import com.google.android.m4b.maps.overlay.FrameListener;
import com.google.android.m4b.maps.overlay.MapPolicy;
import com.google.android.m4b.maps.overlay.MapState;
import com.google.android.m4b.maps.overlay.Overlay;
import com.google.android.m4b.maps.overlay.OverlayEvent;
import com.google.android.m4b.maps.overlay.RenderDriver;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewportPolicy;
import com.google.android.m4b.maps.shapes.RenderParams;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the map's GL renderer. It keeps the overlays in the order they were added and the
 * info bubble that is asked about touches first. Each frame steps the camera on a screen of the
 * surface's size and, while the camera moves, asks the render driver for the next; it draws
 * nothing, so the settings it is given are dropped. Its debug switch, which the tile renderer
 * reads, is off.
 */
public final class i implements FrameListener, GLSurfaceView.Renderer {

  /** Whether the renderer draws its debug passes. */
  public static boolean a = false;

  private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
  private final BubbleOverlay bubble;
  private final b labels;
  private final RenderDriver driver;
  private final float density;
  private volatile MapState mapState;
  /** The screen the camera is stepped on, the size of the surface. */
  private CameraState screen;

  public i(RenderDriver driver, Resources resources, CameraState camera, l tileLayer,
      TextView logoTextHolder, MapConfig config) {
    bubble = new BubbleOverlay(resources);
    labels = new b(0, bubble);
    this.driver = driver;
    density = resources.getDisplayMetrics().density;
    screen = camera;
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    MapState camera = mapState;
    screen = new CameraState(camera != null ? camera.getState() : CameraState.INITIAL_STATE, width,
        height, density);
  }

  /** Steps the camera; the driver paces the frames, continuously while the camera moves. */
  @Override
  public void onDrawFrame(GL10 gl) {
    MapState camera = mapState;
    if (camera != null) {
      driver.resetBudget();
      driver.setContinuous((camera.updateFrame(screen) & 2) != 0);
      driver.scheduleFrame();
    }
  }

  public void a(Overlay overlay) {
    overlays.add(overlay);
  }

  public void b(Overlay overlay) {
    overlays.remove(overlay);
  }

  /** The overlays, in the order they were added. */
  public ArrayList<Overlay> d() {
    return new ArrayList<Overlay>(overlays);
  }

  /** The info bubble. */
  public BubbleOverlay g() {
    return bubble;
  }

  /** The overlay of the tiles' labels, which takes the label picks. */
  public b i() {
    return labels;
  }

  /** Shows the bubble for the item. */
  public void a(MapPolicy item, ViewportPolicy bubbleSource) {
    bubble.setItem(item, bubbleSource);
  }

  /** Hides the bubble. */
  public void f() {
    bubble.clearItem();
  }

  /** A snapshot: nothing is drawn, so the bitmap comes back as it was given. */
  public Bitmap a(Bitmap bitmap) {
    return bitmap;
  }

  /** The handle the renderer's GL resources are registered under. */
  public Object h() {
    return this;
  }

  @Override
  public void onFrame(CameraState state) {
  }

  public void a(MapState mapState) {
    this.mapState = mapState;
  }

  public void a(l tileLayer) {
  }

  public void a(f listener) {
  }

  public void a(PlacementHandler placementHandler) {
  }

  public void a(RenderParams layer, TileOptions options) {
  }

  public ai a(OverlayEvent type) {
    return null;
  }

  public c b(boolean mayInterrupt) {
    return null;
  }

  public void a(boolean paused) {
  }

  public void b() {
  }

  public void c() {
  }

  public void c(boolean recent) {
  }
}
