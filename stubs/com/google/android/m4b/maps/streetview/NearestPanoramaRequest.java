package com.google.android.m4b.maps.streetview;

import com.google.android.maps.model.LatLng;

/**
 * Stand-in for the imagery server's search for what lies near a panorama. Without the server the
 * search finds nothing: the callback is told of a request with no results.
 */
final class NearestPanoramaRequest implements Runnable {
    private Callback callback;

    NearestPanoramaRequest(LatLng location, float zoom) {
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    int getResultCount() {
        return 0;
    }

    Result getResult(int index) {
        throw new IndexOutOfBoundsException("No result " + index);
    }

    @Override
    public void run() {
        callback.onComplete(this);
    }

    interface Callback {
        void onComplete(NearestPanoramaRequest request);
    }

    static final class Result {
        String getDescription() {
            return "";
        }
    }
}
