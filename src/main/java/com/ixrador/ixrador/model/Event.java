package com.ixrador.ixrador.model;

import java.util.Date;

/**
 * A running event: the taxi icon image to use and whether taxi icons turn with their heading.
 */
public class Event {
    public final String eventId;
    public final String imageUrl;
    public final boolean rotate;
    public final Date updatedAt;

    /**
     * Values are kept as given; none is checked for null.
     */
    public Event(String eventId, String imageUrl, boolean rotate, Date updatedAt) {
        this.eventId = eventId;
        this.imageUrl = imageUrl;
        this.rotate = rotate;
        this.updatedAt = updatedAt;
    }
}
