package com.google.android.m4b.maps.be;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the map's GL surface view: a plain View. It takes the EGL config chooser, the
 * renderer and the render mode and draws nothing; a frame request only invalidates the view.
 */
public class aq extends View {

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

  /** Sets the renderer; it is never called to draw. */
  public void a(i renderer) {
  }

  /** Sets the render mode. */
  public void b(int renderMode) {
  }

  /** Pauses the GL thread; there is none. */
  public void n() {
  }

  /** Resumes the GL thread; there is none. */
  public void o() {
  }

  /** Asks for a frame. */
  public void u() {
    postInvalidate();
  }
}
