/*
 * Checks on the pickup location, using the LocationState from IxradorApplication.getNetworkHelper
 * and the LocationProvider from getSettings. Missing objects or missing locations make both checks
 * return false.
 */
package com.ixrador.ixrador.util;

import com.ixrador.ixrador.IxradorApplication;
import com.ixrador.ixrador.status.DriverStatus;
import com.ixrador.ixrador.location.LocationProvider;
import com.ixrador.ixrador.location.LocationState;
import com.ixrador.ixrador.model.FCLocation;

public class LocationChecks {
    public static boolean isLocationSet() {
        LocationState state = IxradorApplication.getNetworkHelper();
        if (state == null) {
            return false;
        } else {
            return !state.isCleared();
        }
    }

    /**
     * Reports true only when a pickup is set, the driver state is not SHAKESIGN, both locations
     * exist, and the provider's last location is at least 300 m from the stored pickup.
     */
    public static boolean isPickupMoved() {
        LocationState state = IxradorApplication.getNetworkHelper();
        LocationProvider provider = IxradorApplication.getSettings();

        if ((state != null) && (provider != null)) {
            if (state.isCleared()) {
                return false;
            }

            if (IxradorApplication.getUserRepository().getState() == DriverStatus.SHAKESIGN) {
                return false;
            }

            FCLocation stateLocation = state.getLocation();
            if (stateLocation == null) {
                return false;
            }

            FCLocation providerLocation = provider.getLastLocation();
            if (providerLocation == null) {
                return false;
            }

            float distance = Distances.distanceBetween(providerLocation, stateLocation);

            // The comparison is inclusive, so a distance of exactly 300.0 m counts as moved.
            return distance >= 300.0f;
        } else {
            return false;
        }
    }
}
