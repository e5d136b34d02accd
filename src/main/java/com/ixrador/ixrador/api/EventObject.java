/*
 * Immutable event payload from the server, which EventRepositoryImpl maps into a model Event.
 */
package com.ixrador.ixrador.api;

public class EventObject {

    public final String eventId;

    public final String imageUrl;

    public final boolean rotate;

    /**
     * Passed to new Date(updatedAt), so it is read as milliseconds since the epoch.
     */
    public final long updatedAt;

    public EventObject(final String eventId, final String imageUrl, final boolean rotate, final long updatedAt) {
        this.eventId = eventId;
        this.imageUrl = imageUrl;
        this.rotate = rotate;
        this.updatedAt = updatedAt;
    }
}
