package com.google.android.m4b.maps.client;

import android.content.Context;

import com.google.android.m4b.maps.api.ApiClient;
import com.google.android.m4b.maps.api.Client;
import com.google.android.m4b.maps.api.Result;

/**
 * Creates clients.
 */
public interface ClientFactory {
  /**
   * Creates a new client.
   *
   * @param context the context.
   * @param listener the listener passed to the new client.
   * @return the new client.
   */
  Client<Result> createClient(Context context, ClientListener listener);

  /**
   * Creates a new client.
   *
   * @param client the base client.
   * @param listener the listener passed to the new client.
   * @return the new client.
   */
  Client<Result> createClient(ApiClient client, ClientListener listener);
}
