/*
 * Receives the result of a block check and, on the panorama's executor, either runs the stored
 * ready runnable or, when blocked, logs a warning and runs a BlockedRunnable in its place.
 */
package com.google.android.m4b.maps.streetview;

import com.google.android.m4b.maps.common.BlockChecker;
import com.google.android.m4b.maps.common.Logger;

final class BlockCheckCallback implements BlockChecker.Callback {
    final StreetViewPanoramaImpl panorama;
    private Runnable runnable;

    BlockCheckCallback(StreetViewPanoramaImpl panoramaImpl, Runnable runnable) {
        panorama = panoramaImpl;
        this.runnable = runnable;
    }

    @Override
    public final void onBlockCheck(boolean blocked) {
        if (blocked) {
            Logger.warn("The Maps API is blocked on this device.");
            panorama.executor.execute(new BlockedRunnable(this));
            return;
        }
        panorama.executor.execute(runnable);
    }
}
