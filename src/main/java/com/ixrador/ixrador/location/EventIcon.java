/*
 * Supplies the map marker bitmap for an event: the bundled taxi icon by default, or a PNG saved in
 * app-private storage once a caller flags an event image as set. saveEventImage writes that file,
 * setEventImageSet(false) deletes it, and getIcon decodes and scales the chosen source through
 * loadIcon and fitSize. fitSize caps the longer side at a per-screen-bucket limit and keeps the
 * aspect ratio. The first bitmap produced is memoized in cachedBitmap.
 */
package com.ixrador.ixrador.location;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Size;

import com.ixrador.ixrador.R;
import com.ixrador.ixrador.util.Logger;
import com.ixrador.ixrador.util.ScreenSizeBucket;
import com.ixrador.ixrador.util.StackTraces;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public class EventIcon {
    /**
     * Picks the source in loadIcon: false means the bundled drawable, true means the saved
     * event.png.
     */
    private boolean eventImageSet = false;
    private boolean cacheValid    = true;
    /**
     * Once non-null, getIcon returns it on every later call and does not reload; nothing in this
     * class sets it back to null.
     */
    private Bitmap cachedBitmap;

    /**
     * Longest-side limits in pixels for the default icon, keyed by the string ScreenSizeBucket
     * returns. fitSize needs the bucket to be one of these five keys, because a missing key
     * unboxes null and throws.
     */
    private static final Map<String,Integer> eventSizeLimits = new HashMap<String,Integer>() {{
        put("extra-small", 50);
        put("small", 70);
        put("middle", 100);
        put("large", 150);
        put("extra-large", 180);
    }};

    /**
     * Limits for a saved event image, double the default icon's limit in each bucket.
     */
    private static final Map<String,Integer> fullSizeLimits = new HashMap<String,Integer>() {{
        put("extra-small", 100);
        put("small", 140);
        put("middle", 200);
        put("large", 300);
        put("extra-large", 360);
    }};

    public void setEventImageSet(Context context, boolean eventImageSet) {
        this.eventImageSet = eventImageSet;
        // Turning the flag off also removes the saved file, so a later load cannot pick up a stale
        // image.
        if (!eventImageSet) {
            deleteEventImage(context);
            cacheValid = true;
        }
    }

    public void setCacheValid(boolean cacheValid) {
        this.cacheValid = cacheValid;
    }

    public boolean isEventImageSet() {
        return eventImageSet;
    }

    public boolean isCacheValid() {
        return cacheValid;
    }

    public void deleteEventImage(Context context) {
        context.deleteFile("event.png");
    }

    /**
     * Callers must set the flag to true themselves, since saving never does. If compressing or
     * writing fails, the flag is cleared, which also deletes any partly written file.
     */
    public void saveEventImage(Context context, Bitmap bitmap) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The quality value of 100 has no effect on lossless PNG output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            FileOutputStream fo = context.openFileOutput("event.png", Context.MODE_PRIVATE);
            fo.write(stream.toByteArray());
        } catch (Exception e) {
            Logger.logError("b to file error(stack trace)", StackTraces.stackTraceOf(e));
            setEventImageSet(context, false);
        }
    }

    public Bitmap getIcon(Activity activity) {
        if (cachedBitmap != null) {
            return cachedBitmap;
        }
        cachedBitmap = loadIcon(activity);
        return cachedBitmap;
    }

    private Bitmap loadIcon(Activity activity) {
        try {
            if (!this.isEventImageSet()) {
                Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.taxi_icon);

                // Scales against a fixed nominal size of 68x144 rather than the decoded bitmap's
                // own size.
                Size s = fitSize(activity, new Size(68, 144), eventSizeLimits);
                return Bitmap.createScaledBitmap(bmp, s.getWidth(), s.getHeight(), false);
            } else {
                // decodeStream returns null for an undecodable file, so getWidth then throws and
                // control falls to the default-icon branch below, as it does for a missing file.
                Bitmap bmp = BitmapFactory.decodeStream(activity.openFileInput("event.png"));

                Size s = fitSize(activity, new Size(bmp.getWidth(), bmp.getHeight()), fullSizeLimits);
                return Bitmap.createScaledBitmap(bmp, s.getWidth(), s.getHeight(), false);
            }
        } catch (Exception e) {
            Logger.logError("bitmap error(stack trace)", StackTraces.stackTraceOf(e));
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.taxi_icon);

            Size s = fitSize(activity, new Size(68, 144), eventSizeLimits);
            return Bitmap.createScaledBitmap(bmp, s.getWidth(), s.getHeight(), false);
        }
    }

    /**
     * Example with the "small" limit of 70 and a 68x144 input: the height is over the limit and is
     * the longer side, so scaleFactor(144, 70) gives 0.4861. The result is (int)(68 × 0.4861) = 33
     * wide and exactly 70 high.
     */
    private Size fitSize(Activity activity, Size current, Map<String,Integer> limits) {
        int limit = limits.get(ScreenSizeBucket.getScreenSizeBucket(activity));
        int currentWidth = current.getWidth();
        int currentHeight = current.getHeight();
        if (currentWidth <= limit && currentHeight <= limit) {
            return new Size(currentWidth, currentHeight);
        }

        // Square images skip the factor and land exactly on limit × limit.
        if (currentWidth == currentHeight) {
            return new Size(limit, limit);
        }

        if (currentWidth > currentHeight) {
            double factor = scaleFactor(currentWidth, limit);
            return new Size(limit, (int)(currentHeight * factor));
        } else {
            double factor = scaleFactor(currentHeight, limit);
            return new Size((int)(currentWidth * factor), limit);
        }
    }

    private double roundToDigits(double number, int digits) {
        BigDecimal bigDecimal = new BigDecimal(number);
        // MathContext counts significant digits, not decimal places, and DOWN truncates, so
        // 0.486111… becomes 0.4861.
        bigDecimal = bigDecimal.round(new MathContext(digits, RoundingMode.DOWN));

        return bigDecimal.doubleValue();
    }

    private double scaleFactor(int currentValue, int limitedValue) {
        // Equals limitedValue / currentValue, truncated to four significant digits; for 144 and 70
        // that is 0.4861.
        return roundToDigits(1 - (double)(currentValue - limitedValue) / currentValue, 4);
    }
}
