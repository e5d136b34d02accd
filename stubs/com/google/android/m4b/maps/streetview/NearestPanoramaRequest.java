package com.google.android.m4b.maps.streetview;

import com.google.android.maps.model.LatLng;

import java.util.List;

/**
 * Stand-in for the imagery server's search for what lies near a location: it finds the panoramas
 * of PanoramaFetch's data file within the width that one map tile spans at the zoom asked, the
 * nearest first, each with its description.
 */
final class NearestPanoramaRequest implements Runnable {
    /** The equator's length in metres, which the world's 2^zoom tiles span at a zoom. */
    private static final double EQUATOR = 40075016.686;
    private final LatLng location;
    private final float zoom;
    private Callback callback;
    private List<PanoramaFetch.Panorama> results;

    NearestPanoramaRequest(LatLng location, float zoom) {
        this.location = location;
        this.zoom = zoom;
    }

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    int getResultCount() {
        return results.size();
    }

    Result getResult(int index) {
        return new Result(results.get(index).description);
    }

    @Override
    public void run() {
        results = PanoramaFetch.near(location, EQUATOR / Math.pow(2, zoom));
        callback.onComplete(this);
    }

    interface Callback {
        void onComplete(NearestPanoramaRequest request);
    }

    static final class Result {
        private final String description;

        Result(String description) {
            this.description = description;
        }

        String getDescription() {
            return description;
        }
    }
}
