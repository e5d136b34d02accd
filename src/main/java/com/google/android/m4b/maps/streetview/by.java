package com.google.android.m4b.maps.streetview;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread once for any number of requests made before it runs.
 */
public final class by implements Runnable {

  private final Runnable a;
  private final Handler b = new Handler(Looper.getMainLooper());
  /**
   * True from a post until run starts; read and written only under this object's lock.
   */
  private boolean c;

  public by(Runnable task) {
    this.a = task;
  }

  /** Asks for a run; a run already pending takes the request. */
  public final synchronized void a() {
    if (!c) {
      c = true;
      b.post(this);
    }
  }

  @Override
  public final void run() {
    // Cleared before the task runs, so a request made during the run posts a fresh run instead of
    // being dropped.
    synchronized (this) {
      c = false;
    }
    a.run();
  }
}
