/*
 * Keeps the map screen's information text in step with the driver state. The constructor registers
 * a state listener that looks up the message for the new state through textFor, stores it, then
 * broadcasts it; getInformationText returns the latest stored text. The first text is the
 * LISTEN_LOCATION message, the state LocationStateHolder starts in, so a reader before any change
 * still gets a matching text.
 */
package com.ixrador.ixrador.location;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.R;
import com.ixrador.ixrador.status.DriverStatus;
import com.ixrador.ixrador.util.AppContext;

/**
 * The information text shown on the map screen: one message per DriverStatus, broadcast as an
 * information update whenever the state changes.
 */
public class LocationInfoPresenter {
    /**
     * This initializer reads the context, so AppContext.init must already have run whenever an
     * instance is built.
     */
    private String informationText = textFor(DriverStatus.LISTEN_LOCATION);

    public LocationInfoPresenter() {
        EventBroadcaster.addStateListener(new EventBroadcaster.StateListener() {
            @Override
            public void onStateChanged(DriverStatus oldStatus, DriverStatus newStatus) {
                // Stored before the broadcast, so a receiver that calls getInformationText during
                // the update already gets the new text.
                informationText = textFor(newStatus);
                EventBroadcaster.sendInformationUpdated(informationText);
            }
        });
    }

    public String getInformationText() {
        return informationText;
    }

    private static String textFor(DriverStatus status) {
        int id;
        switch (status) {
            case LOCATION_ACCESS_DISABLED:
                id = R.string.info_location_access_disabled;
                break;
            case READY:
                id = R.string.info_ready;
                break;
            case SHAKESIGN:
                id = R.string.info_shakesign;
                break;
            case OUT_OF_SERVICE:
                id = R.string.info_out_of_service;
                break;
            case IN_PROHIBITED_AREA:
                id = R.string.info_in_prohibited_area;
                break;
            // LISTEN_LOCATION and any state not listed above share this message.
            default:
                id = R.string.info_listen_location;
                break;
        }
        // The text is resolved once per state change, so a change of locale is seen only on the
        // next change of state.
        return AppContext.getContext().getString(id);
    }
}
