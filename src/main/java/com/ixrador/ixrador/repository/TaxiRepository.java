/*
 * Reports the user's location to the server and returns nearby taxis through a TaxiCallback. In
 * the shown implementation each method differs only in the status code it sends. Nothing here
 * enforces an order of calls, such as startSearch before keepSearch, so the caller must keep it.
 */
package com.ixrador.ixrador.repository;

import com.ixrador.ixrador.model.FCLocation;

public interface TaxiRepository {

    void viewTaxis(String uuid, FCLocation fcLocation, TaxiCallback callback);

    void startSearch(String uuid, FCLocation fcLocation, TaxiCallback callback);

    void keepSearch(String uuid, FCLocation fcLocation, TaxiCallback callback);

    void rideTaxis(String uuid, FCLocation fcLocation, TaxiCallback callback);

    void autoRide(String uuid, FCLocation fcLocation, TaxiCallback callback);

    void cancelSearch(String uuid, FCLocation fcLocation, TaxiCallback callback);

    void autoCancel(String uuid, FCLocation fcLocation, TaxiCallback callback);

    void outOfService(String uuid, FCLocation fcLocation, TaxiCallback callback);
}
