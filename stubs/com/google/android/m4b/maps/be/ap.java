package com.google.android.m4b.maps.be;

/**
 * Stand-in for the EGL config chooser of the GL surface view. It takes the candidate configs; no
 * EGL display is asked.
 */
public final class ap {

  public ap(a_2[] configs) {
  }

  /**
   * Stand-in for one candidate EGL config: its red, green, blue, alpha, depth and stencil sizes.
   */
  public static final class a_2 {

    public a_2(int red, int green, int blue, int alpha, int depth, int stencil) {
    }

    /** A config switch; the stand-in chooses no config. */
    public void a(boolean enabled) {
    }
  }
}
