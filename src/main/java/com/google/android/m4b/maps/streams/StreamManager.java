package com.google.android.m4b.maps.streams;

/**
 * The map's data streams. While no stream selector is set, every stream is shown.
 */
public final class StreamManager {
  private static final StreamManager INSTANCE = new StreamManager();

  private StreamManager() {
  }

  public static StreamManager getInstance() {
    return INSTANCE;
  }

  /** Returns the selector of shown streams, or null when all are shown. */
  public StreamSelector getStreamSelector() {
    // Always null here, so callers must handle null as "show everything".
    return null;
  }
}
