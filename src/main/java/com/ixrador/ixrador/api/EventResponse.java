/*
 * Result of api/event: a non-null error becomes failure code 1; otherwise event may be null, which
 * means there is no event.
 */
package com.ixrador.ixrador.api;

public class EventResponse {

    public final String error;

    @com.google.gson.annotations.SerializedName(value = "event")
    public final EventObject event;

    public EventResponse(final String error, final EventObject event) {
        this.error = error;
        this.event = event;
    }
}
