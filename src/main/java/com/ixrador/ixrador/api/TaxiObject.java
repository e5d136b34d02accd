/*
 * One taxi returned by api/user, later turned into a model Taxi whose constructor takes lat, lon,
 * corp, dir in a different order.
 */
package com.ixrador.ixrador.api;

public class TaxiObject {

    public final String corp;
    public final float lat;

    /**
     * Java cannot name a field long, so the JSON key "long" is mapped onto lon here.
     */
    @com.google.gson.annotations.SerializedName(value = "long")
    public final float lon;

    public final float dir;

    public TaxiObject(final String corp, final float lat, final float lon, final float dir) {
        this.corp = corp;
        this.lat = lat;
        this.lon = lon;
        this.dir = dir;
    }
}
