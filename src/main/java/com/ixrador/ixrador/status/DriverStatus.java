/*
 * Driver states; READY is set when the hail screen's ride button is tapped.
 */
package com.ixrador.ixrador.status;

public enum DriverStatus {
    LOCATION_ACCESS_DISABLED,
    LISTEN_LOCATION,
    READY,
    SHAKESIGN,
    OUT_OF_SERVICE,
    IN_PROHIBITED_AREA
}
