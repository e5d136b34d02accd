package com.google.android.m4b.maps.animation;

import android.os.SystemClock;

import com.google.android.m4b.maps.render.MapView;

/**
 * A fade over a fixed time, as a 16.16 fixed-point factor: 0 when it starts and 0x10000 (1.0)
 * when it is done, for a fade in; the reverse for a fade out. The time runs from the first frame
 * that asks for the value.
 */
public final class FadeAnimation {
  /** 1.0 in 16.16 fixed point. */
  private static final int ONE = 0x10000;

  /**
   * Which way the factor moves.
   */
  public enum Direction {
    FADE_IN,
    FADE_OUT
  }

  private final long duration;
  private final Direction direction;
  /**
   * -1 means the fade has not started. The first getValue sets the start, so the time runs from
   * the first frame drawn, not from construction.
   */
  private long start = -1;

  /**
   * A fade in over half a second.
   */
  public FadeAnimation() {
    this(500L, Direction.FADE_IN);
  }

  public FadeAnimation(long durationMillis, Direction direction) {
    this.duration = durationMillis;
    this.direction = direction;
  }

  /**
   * Returns the factor for the frame being drawn.
   */
  public int getValue(MapView view) {
    long now = SystemClock.uptimeMillis();
    if (start < 0) {
      start = now;
    }
    long elapsed = now - start;
    // The multiply is done in long. Example: duration 500 and elapsed 250 give 250 * 65536 / 500 =
    // 32768 (0.5). A duration of 0 or less returns ONE at once and never divides.
    int done = elapsed >= duration ? ONE : (int) (elapsed * ONE / duration);
    return direction == Direction.FADE_IN ? done : ONE - done;
  }
}
