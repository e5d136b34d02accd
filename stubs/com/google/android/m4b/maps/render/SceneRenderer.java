package com.google.android.m4b.maps.render;

/**
 * Stand-in for the GL renderer that draws the panorama imagery. It draws nothing, so it has
 * nothing to shut down.
 */
public class SceneRenderer {
  public void shutdown() {
  }
}
