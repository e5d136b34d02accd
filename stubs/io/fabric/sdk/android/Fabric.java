package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric crash-report service (not served): with() only keeps the kits it was
 * given; nothing is reported anywhere.
 */
public class Fabric {
    private static Kit[] kits = new Kit[0];

    /**
     * Returns nothing, unlike Fabric's with, which returns the Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
        Fabric.kits = kits;
    }
}
