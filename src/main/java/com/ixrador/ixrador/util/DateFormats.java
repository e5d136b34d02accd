/*
 * Formats dates as text in the Asia/Tokyo time zone, whatever the device's zone is, in either
 * millisecond or minute precision.
 */
package com.ixrador.ixrador.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormats {
    public static String formatWithMillis(Date date) {
        String FORMAT_OUTPUT = "yyyy-MM-dd HH:mm:ss.SSS";

        return format(date, FORMAT_OUTPUT);
    }

    public static String formatMinutes(Date date) {
        String FORMAT_OUTPUT = "yyyy-MM-dd HH:mm";

        return format(date, FORMAT_OUTPUT);
    }

    private static String format(Date date, String formatOutput) {
        // Builds a new formatter on every call, because SimpleDateFormat is not thread-safe and
        // shares no state this way.
        SimpleDateFormat sdf = new SimpleDateFormat(formatOutput, Locale.JAPAN);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return sdf.format(date);
    }
}
