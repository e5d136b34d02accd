/*
 * Decides whether a coordinate falls within a set of prefectures and wards by reverse-geocoding it
 * in Japanese and matching the address text. isInArea truncates the coordinate and tries it along
 * with four nearby points, and matchesAddress geocodes each point until one matches. Each check is
 * a blocking Geocoder call that can throw IOException to the caller.
 */
package com.ixrador.ixrador.util;

import com.google.android.maps.model.LatLng;

import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AreaChecker {
    /**
     * Keys are prefecture names and values are ward or city names. An address line matches only
     * when it contains both a key and one of that key's names as substrings.
     */
    public static Map<String,List<String>> prefectureWards = new HashMap<String,List<String>>() {{
        put("東京都", Arrays.asList(
                "足立区",
                "荒川区",
                "板橋区",
                "江戸川区",
                "大田区",
                "葛飾区",
                "北区",
                "江東区",
                "品川区",
                "渋谷区",
                "新宿区",
                "杉並区",
                "墨田区",
                "世田谷区",
                "台東区",
                "中央区",
                "千代田区",
                "豊島区",
                "中野区",
                "練馬区",
                "文京区",
                "港区",
                "目黒区",
                "武蔵野市",
                "三鷹市"));

    }};

    public static boolean isInArea(double lat, double lon, Map<String,List<String>> prefWards) throws IOException {
        // Truncates to six decimal places before the offsets are added.
        lat = roundCoordinate(lat);
        lon = roundCoordinate(lon);

        List<LatLng> locs = new ArrayList<>();
        locs.add(new LatLng(lat, lon));
        // The four diagonal points sit 0.0005 degrees away on each axis, about 55 m in latitude.
        // The center point is tried first, and the first match returns true.
        locs.add(new LatLng(lat + 0.0005, lon - 0.0005));
        locs.add(new LatLng(lat + 0.0005, lon + 0.0005));
        locs.add(new LatLng(lat - 0.0005, lon - 0.0005));
        locs.add(new LatLng(lat - 0.0005, lon + 0.0005));

        for (LatLng loc : locs) {
            Logger.logInfo("[GeoC-P]check");
            if (matchesAddress(loc.a, loc.b, prefWards)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesAddress(double lat, double lon, Map<String,List<String>> prefWards) throws IOException
    {
        Logger.logDebug("[GeoC]" + "<<<<GeoCoding!!>>>>");
        Logger.logDebug("[GeoC]" + "lat:" + lat + " lon:" + lon);

        Geocoder encoder = new Geocoder(AppContext.getContext(), Locale.JAPAN);
        List<Address> list;
        // Asks for up to five candidate addresses per point.
        list = encoder.getFromLocation(lat, lon, 5);
        // A null result is treated as no addresses found.
        if (list == null) { list = new ArrayList<>(); }
        Logger.logDebug("\n[GeoC][list]:" + list);
        Logger.logDebug("\n[GeoC][list count]:" + list.size());
        if (list.size() == 0){
            Logger.logDebug("\n[GeoC]" + "List Not Found!!!");
            return false;
        } else {
            for (Address addr : list){
                Logger.logDebug("\n[GeoC][address]");

                int i = 0;
                int maxAddrIndex = addr.getMaxAddressLineIndex();
                // An address with no lines ends the whole check with false, even when more results
                // follow.
                if (maxAddrIndex == -1 ){ return false; }
                for(i = 0; i <= maxAddrIndex; i++) {
                    String outStr = addr.getAddressLine(i);
                    Logger.logDebugAll("[GeoC]<line>", outStr);

                    for (Map.Entry<String, List<String>> pw : prefWards.entrySet())
                    {
                        // Example: a line containing both "東京都" and "渋谷区" returns true. A line
                        // with the ward name but without the prefecture key is skipped.
                        if (outStr.contains(pw.getKey()))
                        {
                            for (String ward : pw.getValue())
                            {
                                if (outStr.contains(ward))
                                {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
    }

    private static double roundCoordinate(double val) {
        // Going through the string form keeps the decimal digits as printed rather than the binary
        // expansion. ROUND_DOWN then truncates, so 35.6812345 becomes 35.681234.
        BigDecimal bd = new BigDecimal(String.valueOf(val));
        bd = bd.setScale(6, BigDecimal.ROUND_DOWN);
        return bd.doubleValue();
    }
}
