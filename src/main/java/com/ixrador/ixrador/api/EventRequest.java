/*
 * Immutable JSON body for api/event; EventRepositoryImpl always sets platform to "Android" and
 * passes deviceType and uuid through from its caller.
 */
package com.ixrador.ixrador.api;

public class EventRequest {
    public final String platform;
    public final String deviceType;
    public final String uuid;

    public EventRequest(final String platform, final String deviceType, final String uuid) {
        this.platform = platform;
        this.deviceType = deviceType;
        this.uuid = uuid;
    }
}
