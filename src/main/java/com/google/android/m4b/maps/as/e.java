package com.google.android.m4b.maps.as;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;

import java.util.Collections;
import java.util.Set;

/**
 * How one indoor level is drawn: its height (its number, negative below ground) and the fade it
 * runs while the shown level switches. The fade lasts the number of frames a(int) is given; an
 * outgoing level fades out, an incoming one in.
 */
public final class e implements com.google.android.m4b.maps.be.h {

  private final com.google.android.m4b.maps.labels.LabelSource.Key level;
  private final boolean outgoing;
  /**
   * The fade's length in frames. remaining counts down from it to 0.
   */
  private int frames;
  private int remaining;

  e(com.google.android.m4b.maps.labels.LabelSource.Key level, boolean outgoing) {
    this.level = level;
    this.outgoing = outgoing;
  }

  /** The level this state draws. */
  @Override
  public Set<com.google.android.m4b.maps.labels.LabelSource.Key> a() {
    return Collections.singleton(level);
  }

  /** The level whose shadows or stencil this state adds. */
  public Set<com.google.android.m4b.maps.labels.LabelSource.Key> f() {
    return Collections.singleton(level);
  }

  public float b() {
    return level.getLevelNumber();
  }

  /** Starts a fade of the given number of frames. */
  public synchronized void a(int frames) {
    // Restarting resets both counts, which drops any fade in progress. With a(0) no fade runs and
    // alpha() is full.
    this.frames = frames;
    this.remaining = frames;
  }

  /** Whether a fade runs. */
  public synchronized boolean c() {
    return remaining > 0;
  }

  /** Ends the fade. */
  public synchronized void d() {
    remaining = 0;
  }

  /** Steps the fade one frame; returns whether it still runs. */
  public synchronized boolean e() {
    // remaining never drops below 0, so stepping after the end is harmless.
    if (remaining > 0) {
      remaining--;
    }
    return remaining > 0;
  }

  /** The level's opacity: the fade's progress, reversed for an outgoing level. */
  private synchronized float alpha() {
    // When frames is 0 progress is 1, which avoids a divide by zero. Example: frames 10 and
    // remaining 4 give progress 0.6, and an outgoing level gets 0.4.
    float progress = frames == 0 ? 1.0f : 1.0f - ((float) remaining) / frames;
    return outgoing ? 1.0f - progress : progress;
  }

  @Override
  public void a(MapView mapView, ViewState tile) {
    // The color is white, so only the alpha changes what is drawn. This is set once per pass,
    // before any tile.
    mapView.getGL().glColor4f(1.0f, 1.0f, 1.0f, alpha());
  }

  /**
   * Nothing changes per tile; the pass-wide color holds for all of them.
   */
  @Override
  public void a(MapView mapView, CameraState camera, ViewState tile, double miles) {
  }

  /** Never reorders passes, like the layer's other visitors. */
  @Override
  public int compareTo(Object another) {
    return 0;
  }
}
