/*
 * Classifies an activity's display into one of five named buckets by its densityDpi. Each bucket
 * holds an inclusive min and max, and the range that contains the value gives the name.
 */
package com.ixrador.ixrador.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

public final class ScreenSizeBucket {

    public static final String getScreenSizeBucket(Activity activity) {

        // The integer ranges leave no gaps and do not overlap, so the unordered HashMap iteration
        // still yields one answer.
        Map<String, Map<String, Integer>> buckets =
                new HashMap<String, Map<String, Integer>>() {
                    {
                        put("extra-small", new HashMap<String, Integer>() {
                            {
                                put("min", 0);
                                put("max", 160);
                            }
                        });
                        put("small", new HashMap<String, Integer>() {
                            {
                                put("min", 161);
                                put("max", 240);
                            }
                        });
                        put("middle", new HashMap<String, Integer>() {
                            {
                                put("min", 241);
                                put("max", 320);
                            }
                        });
                        put("large", new HashMap<String, Integer>() {
                            {
                                put("min", 321);
                                put("max", 480);
                            }
                        });
                        put("extra-large", new HashMap<String, Integer>() {
                            {
                                put("min", 481);
                                put("max", 99999);
                            }
                        });
                    }
                };

        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed object in place from the activity's default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // For example, densityDpi 320 falls in 241..320 and returns "middle", while 480 falls in
        // 321..480 and returns "large".
        for (Map.Entry<String, Map<String, Integer>> bucket : buckets.entrySet()) {
            String bucketName = bucket.getKey();
            int screenSizeMin = bucket.getValue().get("min");
            int screenSizeMax = bucket.getValue().get("max");
            // Values outside every range, such as anything above 99999, fall through the loop to
            // the extra-large default.
            if (screenSizeMin <= metrics.densityDpi && metrics.densityDpi <= screenSizeMax) {
                return bucketName;
            }
        }

        // return for default
        return "extra-large";
    }
}
