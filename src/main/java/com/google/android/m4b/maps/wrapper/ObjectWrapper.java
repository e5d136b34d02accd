package com.google.android.m4b.maps.wrapper;

/**
 * Wraps a local object as an ILocationCallback, and gives it back from the wrapper.
 */
public final class ObjectWrapper extends ILocationCallback.Stub {
  private final Object value;

  private ObjectWrapper(Object value) {
    this.value = value;
  }

  public static ILocationCallback wrap(Object value) {
    return new ObjectWrapper(value);
  }

  public static Object unwrap(ILocationCallback wrapper) {
    // Needs a wrapper made by wrap in this process; any other binder fails the cast with
    // ClassCastException.
    return ((ObjectWrapper) wrapper.asBinder()).value;
  }
}
