/*
 * Buffers panorama events in call order and, on flush, writes the whole batch as one info log line
 * headed by the client app's package, then empties the buffer. logApiCall and logEvent feed the
 * same list, so API calls and other events interleave in the order they were made.
 */
package com.google.android.m4b.maps.streetview;

import android.util.Log;

import com.google.android.m4b.maps.common.ClientHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a panorama's events and API calls, and writes them to the log for the client app on
 * flush.
 */
public final class EventLogger {
    private static final String TAG = "EventLogger";
    private final ClientHolder client;
    /**
     * Grows until flush; duplicates are kept, so an event logged twice appears twice in the line.
     */
    private final List<Event> pending = new ArrayList<>();

    public EventLogger(ClientHolder client) {
        this.client = client;
    }

    public void logEvent(Event event) {
        pending.add(event);
    }

    public void logApiCall(Event event) {
        logEvent(event);
    }

    public void flush() {
        // An empty buffer writes nothing; otherwise the list's toString gives the package followed
        // by e.g. ': [PANORAMA_CREATED, PANORAMA_SET_POSITION]'.
        if (!pending.isEmpty()) {
            Log.i(TAG, client.identity.packageName + ": " + pending);
            pending.clear();
        }
    }

    public enum Event {
        PANORAMA_CREATED,
        PANORAMA_ENABLE_ZOOM,
        PANORAMA_ENABLE_PANNING,
        PANORAMA_ENABLE_NAVIGATION,
        PANORAMA_ENABLE_STREET_NAMES,
        PANORAMA_ANIMATE_TO,
        PANORAMA_SET_POSITION_WITH_ID,
        PANORAMA_SET_POSITION,
        PANORAMA_SET_POSITION_WITH_RADIUS,
        PANORAMA_SET_CHANGE_LISTENER,
        PANORAMA_SET_CAMERA_CHANGE_LISTENER,
        PANORAMA_SET_CLICK_LISTENER,
        PANORAMA_SET_LONG_CLICK_LISTENER,
        PANORAMA_PROJECT_TO_ORIENTATION,
        PANORAMA_PROJECT_TO_POINT,
        PANORAMA_SET_ON_PANORAMA_READY_CALLBACK
    }
}
