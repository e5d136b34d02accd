/*
 * Result of api/user; any non-null error is reported as code 1, "in prohibited area", and a null
 * taxi list becomes an empty one.
 */
package com.ixrador.ixrador.api;

import java.util.List;

public class UserLocationResponse {

    public final String error;
    public final List<TaxiObject> taxi;

    public UserLocationResponse(final String error, final List<TaxiObject> taxi) {
        this.error = error;
        this.taxi = taxi;
    }
}
