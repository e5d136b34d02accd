/*
 * Runnable queued after a blocked check result; it calls the panorama's onPanoramaReady, which
 * shuts down its client and scene renderer.
 */
package com.google.android.m4b.maps.streetview;

final class BlockedRunnable implements Runnable {
    private BlockCheckCallback outer;

    BlockedRunnable(BlockCheckCallback blockCheckCallback) {
        this.outer = blockCheckCallback;
    }

    @Override
    public final void run() {
        outer.panorama.onPanoramaReady();
    }
}
