package com.ixrador.ixrador;

import android.location.Address;
import android.location.Geocoder;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part in tests: its geocoder places every point in Chiyoda, Tokyo, inside the app's
 * service area. Robolectric's geocoder finds no address unless each instance is told one.
 */
@Implements(Geocoder.class)
public class GeocoderInTokyo {
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.JAPAN);
        address.setAddressLine(0, "日本、東京都千代田区丸の内１丁目");
        return Arrays.asList(address);
    }
}
