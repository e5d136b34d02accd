package com.google.android.m4b.maps.common;

import java.util.concurrent.ExecutorService;

/**
 * Runs requests to the imagery server on its executor until it is shut down.
 */
public final class PanoramaClient {
  private final ExecutorService executor;

  public PanoramaClient(ExecutorService executor) {
    this.executor = executor;
  }

  public void submit(Runnable request) {
    executor.execute(request);
  }

  /**
   * Requests already submitted still run; the executor takes no new ones after this.
   */
  public void shutdown() {
    executor.shutdown();
  }
}
