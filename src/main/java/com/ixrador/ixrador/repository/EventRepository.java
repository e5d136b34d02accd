/*
 * Fetches the current event for a device and answers asynchronously through an EventCallback.
 */
package com.ixrador.ixrador.repository;

public interface EventRepository {

    void fetchEvent(String uuid, String deviceType, EventCallback callback);
}
