/*
 * Client-side handle for a polyline that forwards equality and hashing to a non-null delegate
 * through remote calls. Two handles are equal only when the delegate's equalsRemote reports so. A
 * RemoteException from either call is rethrown unchecked as RuntimeRemoteException.
 */
package com.google.android.maps.model;

import android.os.RemoteException;

import com.google.android.m4b.maps.common.Preconditions;
import com.google.android.m4b.maps.model.internal.IPolylineDelegate;

public final class Polyline {
  private final IPolylineDelegate delegate;

  public Polyline(IPolylineDelegate delegate) {
    this.delegate = Preconditions.checkNotNull(delegate);
  }

  @Override
  public final boolean equals(Object pOther) {
    if (!(pOther instanceof Polyline)) {
      return false;
    } else {
      try {
        return delegate.equalsRemote(((Polyline) pOther).delegate);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    }
  }

  @Override
  public final int hashCode() {
    try {
      return delegate.hashCodeRemote();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
