package com.google.android.m4b.maps.be;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the map's GL surface view: a plain View with a GL thread of its own. While the
 * view is resumed and has a size (its surface), each frame asked for goes to the renderer on that
 * thread, with a GL that draws nothing, after the view's size when it changed; a request made
 * while a frame waits joins it. It takes the EGL config chooser and the render mode and asks no
 * EGL display.
 */
public class aq extends View {

  /** A GL whose calls do nothing. */
  private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
      new Class<?>[] {GL10.class}, (proxy, method, args) -> null);

  private final ExecutorService glThread = Executors.newSingleThreadExecutor(task -> {
    Thread thread = new Thread(task, "GLThread");
    thread.setDaemon(true);
    return thread;
  });
  private final AtomicBoolean framePending = new AtomicBoolean();
  private volatile boolean paused = true;
  private volatile boolean sizeChanged = true;
  private i renderer;

  public aq(Context context) {
    super(context);
  }

  /** A GL surface switch; the stand-in has no GL surface. */
  public void i(boolean enabled) {
  }

  /** A second GL surface switch, which the map view turns off on teardown; there is none. */
  public void j(boolean enabled) {
  }

  /** Sets the EGL config chooser; no EGL display is asked. */
  public void a(ap chooser) {
  }

  /** Sets the renderer that draws the frames. */
  public void a(i renderer) {
    this.renderer = renderer;
  }

  /** Sets the render mode. */
  public void b(int renderMode) {
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    sizeChanged = true;
    u();
  }

  /** Pauses the GL thread: no frame is drawn until it resumes. */
  public void n() {
    paused = true;
  }

  /** Resumes the GL thread, which draws a frame on the surface made again. */
  public void o() {
    paused = false;
    sizeChanged = true;
    u();
  }

  /** Asks for a frame. */
  public void u() {
    if (!paused && framePending.compareAndSet(false, true)) {
      glThread.execute(() -> {
        framePending.set(false);
        if (!paused && getWidth() > 0 && getHeight() > 0) {
          if (sizeChanged) {
            sizeChanged = false;
            // Unlike Android's GLSurfaceView, onSurfaceCreated never comes first. Every GL call
            // returns null, so one returning a primitive, like glGetError, throws
            // NullPointerException.
            renderer.onSurfaceChanged(GL, getWidth(), getHeight());
          }
          renderer.onDrawFrame(GL);
        }
      });
    }
  }
}
