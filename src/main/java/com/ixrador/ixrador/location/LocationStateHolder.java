package com.ixrador.ixrador.location;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.status.DriverStatus;

/**
 * The app's current DriverStatus; it starts at LISTEN_LOCATION, and every change is broadcast as
 * a state change.
 */
public class LocationStateHolder {
    private DriverStatus state = DriverStatus.LISTEN_LOCATION;

    public synchronized DriverStatus getState() {
        return state;
    }

    /**
     * Setting the current state again sends nothing.
     */
    public synchronized void setState(DriverStatus newState) {
        DriverStatus oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        // Sent while the lock is held, so listeners run inside it; a listener setting a state from
        // the same thread nests its change inside this one.
        EventBroadcaster.sendStateChanged(oldState, newState);
    }
}
