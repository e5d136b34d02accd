package com.google.android.m4b.maps.render;

/**
 * Stand-in for the GL renderer that draws the panorama imagery. It draws nothing; shutdown only
 * marks it shut down.
 */
public class SceneRenderer {
  private boolean shutDown;

  public void shutdown() {
    shutDown = true;
  }

  public boolean isShutDown() {
    return shutDown;
  }
}
