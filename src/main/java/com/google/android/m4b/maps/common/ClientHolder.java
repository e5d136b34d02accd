package com.google.android.m4b.maps.common;

import com.google.android.m4b.maps.streetview.ClientIdentity;

/**
 * The app using the library, with the client that makes its requests.
 */
public final class ClientHolder {
  /**
   * Both are set once here; nothing checks them for null.
   */
  public final ClientIdentity identity;
  public final PanoramaClient client;

  public ClientHolder(ClientIdentity identity, PanoramaClient client) {
    this.identity = identity;
    this.client = client;
  }
}
