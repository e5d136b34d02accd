/*
 * JSON body for api/user: the user's position, a status code that tells the server what the user
 * is doing, and an optional bounding box with a result limit.
 */
package com.ixrador.ixrador.api;

public class UserLocationRequest {

    /**
     * Sent as the int status field; TaxiRepositoryImpl passes one of these per method, for example
     * 3 from keepSearch and 31 from outOfService.
     */
    public static final int STATUS_VIEW = 1;
    public static final int STATUS_START_SEARCH = 2;
    public static final int STATUS_KEEP_SEARCH = 3;
    public static final int STATUS_RIDE = 10;
    public static final int STATUS_AUTO_RIDE = 11;
    public static final int STATUS_CANCEL = 20;
    public static final int STATUS_AUTO_CANCEL = 21;
    public static final int STATUS_PROHIBITED_AREA = 30;
    public static final int STATUS_OUT_OF_SERVICE = 31;


    public final String uuid;
    public final Float lat;

    @com.google.gson.annotations.SerializedName(value = "long")
    public final Float lon;

    public final int status;

    /**
     * North-east and south-west corner coordinates plus a result limit; they are boxed types so
     * they can be left null.
     */
    public final Float neLat;
    public final Float neLong;
    public final Float swLat;
    public final Float swLong;
    public final Integer limit;

    /**
     * Full form that sets the bounding box and limit; TaxiRepositoryImpl does not call it.
     */
    public UserLocationRequest(final String uuid, final Float lat, final Float lon, final int status, final Float neLat, final Float neLong, final Float swLat, final Float swLong, final Integer limit) {
        this.uuid = uuid;
        this.lat = lat;
        this.lon = lon;
        this.status = status;
        this.neLat = neLat;
        this.neLong = neLong;
        this.swLat = swLat;
        this.swLong = swLong;
        this.limit = limit;
    }

    /**
     * Short form that leaves all four box corners and the limit null; every request built by
     * TaxiRepositoryImpl uses it.
     */
    public UserLocationRequest(final String uuid, final Float lat, final Float lon, final int status) {
        this.uuid = uuid;
        this.lat = lat;
        this.lon = lon;
        this.status = status;
        this.neLat = null;
        this.neLong = null;
        this.swLat = null;
        this.swLong = null;
        this.limit = null;
    }
}
