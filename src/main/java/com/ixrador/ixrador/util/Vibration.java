/*
 * Plays vibration through the system Vibrator service, either as a single 300 ms buzz or as a
 * pattern.
 */
package com.ixrador.ixrador.util;

import android.content.Context;
import android.os.Vibrator;

public final class Vibration {

    public static void vibratePattern() {
        Vibrator vib = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Wait 0 ms, then three 300 ms pulses with 200 ms pauses between them; repeat index -1
        // plays the pattern once.
        long[] pattern = new long[]{0, 300, 200, 300, 200, 300};
        vib.vibrate(pattern, -1);
    }

    public static void vibrateShort() {
        Vibrator vib = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(300);
    }
}
