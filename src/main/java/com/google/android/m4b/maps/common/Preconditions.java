package com.google.android.m4b.maps.common;

import android.os.Looper;
import android.text.TextUtils;

/**
 * Static methods to be called at the start of methods to verify arguments
 * and state, throwing the matching exception when a check fails.
 */
public final class Preconditions {

  /**
   * Ensures that an object reference passed as a parameter is not null.
   *
   * @param reference An object reference
   * @return the non-null {@code reference}
   * @throws NullPointerException If {@code reference} is null.
   */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException("null reference");
    }
    return reference;
  }

  /**
   * Ensures that the given String is not empty and not null.
   * 
   * @param string the String to test
   * @return the String
   * @throws IllegalArgumentException If {@code string} is empty or null
   */
  public static String checkNotEmpty(String string) {
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException("Given String is empty or null");
    }
    return string;
  }

  /**
   * Ensures that an object reference passed as a parameter is not null.
   *
   * @param reference an object reference
   * @return the non-null {@code reference} that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  /**
   * Throws an IllegalStateException with no message, so the stack trace alone has to show which
   * check failed.
   */
  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }
  
  /**
   * The message is passed through String.valueOf, so a null errorMessage gives the text "null"
   * rather than a second failure.
   */
  public static void checkState(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  public static void checkArgument(boolean istrue, Object errorMessage) {
    if (!istrue) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }
  
  /**
   * String.format runs only when the check fails, so passing arguments costs nothing on the
   * success path.
   */
  public static void checkArgument(
      boolean istrue, String errorTemplate, Object... errorArgs) {
    if (!istrue) {
      throw new IllegalArgumentException(String.format(errorTemplate, errorArgs));
    }
  }
  
  /**
   * Throws an IllegalArgumentException with no message; use an overload that takes a message when
   * the cause is not clear from the call site.
   */
  public static void checkArgument(boolean istrue) {
    if (!istrue) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Compares the calling thread's Looper with the main Looper. A background thread without a
   * Looper gets null from myLooper, so it fails too.
   */
  public static void checkMainThread(String errorMessage) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException(errorMessage);
    }
  }
}
