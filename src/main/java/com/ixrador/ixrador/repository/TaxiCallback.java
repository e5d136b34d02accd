/*
 * Receives the taxis near the user, which may be an empty list, or an error code with a message.
 */
package com.ixrador.ixrador.repository;

import com.ixrador.ixrador.model.Taxi;

import java.util.List;

public interface TaxiCallback {

    void onTaxisLoaded(List<Taxi> taxis);

    void onError(int code, String message);
}
