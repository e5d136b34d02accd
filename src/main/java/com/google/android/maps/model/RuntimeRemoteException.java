package com.google.android.maps.model;

import android.os.RemoteException;

/**
 * Carries a RemoteException out of a method that cannot declare it, such as equals or a Runnable.
 */
public final class RuntimeRemoteException extends RuntimeException {
  public RuntimeRemoteException(RemoteException cause) {
    // Unchecked, so it can leave code such as a snapshot callback that cannot declare
    // RemoteException; the cause keeps the original failure.
    super(cause);
  }
}
