/*
 * Receives the result of fetchEvent: an Event that may be null, or an error code with a message.
 */
package com.ixrador.ixrador.repository;

import com.ixrador.ixrador.model.Event;

public interface EventCallback {

    void onEventLoaded(Event event);

    void onError(int code, String message);
}
