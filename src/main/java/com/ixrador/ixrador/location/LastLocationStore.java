package com.ixrador.ixrador.location;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.model.FCLocation;
import com.ixrador.ixrador.status.DriverStatus;

/**
 * The pickup point locked for a shake sign: set when SHAKESIGN starts from a pin the user placed,
 * and dropped when the state leaves SHAKESIGN, so later requests use the live fix again.
 */
public class LastLocationStore {
    private FCLocation location;

    public LastLocationStore() {
        EventBroadcaster.addStateListener(new EventBroadcaster.StateListener() {
            @Override
            public void onStateChanged(DriverStatus oldStatus, DriverStatus newStatus) {
                // Cleared only on a change event; a location set while not in SHAKESIGN stays
                // until the next change to another state.
                if (newStatus != DriverStatus.SHAKESIGN) {
                    setLocation(null);
                }
            }
        });
    }

    /**
     * hasLocation then getLocation are two separate locked calls; a clear in between makes
     * getLocation return null.
     */
    public synchronized boolean hasLocation() {
        return location != null;
    }

    public synchronized FCLocation getLocation() {
        return location;
    }

    public synchronized void setLocation(FCLocation location) {
        this.location = location;
    }
}
