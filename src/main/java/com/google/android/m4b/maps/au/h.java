package com.google.android.m4b.maps.au;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors of the map library.
 */
public final class h {

  private h() {}

  /** Runs each task on the main thread. */
  public static Executor a() {
    // Tasks are posted in order and run later, even when execute is called on the main thread.
    final Handler handler = new Handler(Looper.getMainLooper());
    return new Executor() {
      @Override
      public void execute(Runnable task) {
        handler.post(task);
      }
    };
  }
}
