package com.ixrador.ixrador;

import android.location.Address;
import android.location.Geocoder;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's part in tests: its geocoder answers every lookup with the address line set here,
 * by default in Chiyoda, Tokyo, inside the app's service area. Robolectric's geocoder finds no
 * address unless each instance is told one, and AreaChecker makes a new one per lookup.
 */
@Implements(Geocoder.class)
public class GeocoderInTokyo {
    /**
     * Not final: a test assigns another address line, and every geocoder made afterwards answers
     * with it.
     */
    static String line = "日本、東京都千代田区丸の内１丁目";

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.JAPAN);
        address.setAddressLine(0, line);
        return Arrays.asList(address);
    }

    /**
     * Robolectric calls this between tests, so a line set by one test never reaches the next.
     */
    @Resetter
    public static void reset() {
        line = "日本、東京都千代田区丸の内１丁目";
    }
}
