/*
 * Declares the camera operations a view controller offers. These cover immediate and animated
 * moves, zoom, tilt and bearing changes, viewport setup, conversion from bounds to a camera
 * update, and a queue of animation callbacks. Loading a panorama is asynchronous: loadPanorama
 * takes a request id and a listener. The listener's onLoadComplete later receives a request id
 * together with the controller and the event logger.
 */
package com.google.android.m4b.maps.streetview;

import com.google.android.m4b.maps.listeners.IAnimationCallback;
import com.google.android.m4b.maps.listeners.LoadRequest;
import com.google.android.maps.model.CameraUpdate;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.LatLngBounds;

public interface CameraController {
    /**
     * Interface fields are implicitly public, static and final, so this default is one shared
     * update centred on (0, 0) at zoom 1.
     */
    static CameraUpdate DEFAULT_CAMERA = CameraUpdate.fromLatLngZoom(new LatLng(0.0d, 0.0d), 1.0f);

    float getZoomLevelAt(LatLng latLng);

    CameraUpdate computeCamera(LatLngBounds latLngBounds);

    void stopAnimation();

    void scrollBy(float dx, float dy, int durationMs);

    void setZoom(float zoom, int durationMs);

    void setCameraBearing(float bearing, int x, int y, int durationMs);

    void setViewport(int left, int top, int right, int bottom);

    void addCallbackQueueItem(IAnimationCallback callback);

    void loadPanorama(PanoramaLoadedListener listener, int requestId, LoadRequest request, EventLogger eventLogger);

    void animateCamera(CameraUpdate cameraUpdate, int durationMs);

    void moveToLocation(LatLng latLng, float zoom, int durationMs);

    void centerOn(LatLng latLng, int durationMs);

    void moveCamera(LatLngBounds latLngBounds, int width, int height);

    void animateCameraWithBounds(LatLngBounds latLngBounds, int width, int height, int padding, int durationMs);

    CameraUpdate getCamera();

    void animateZoom(float zoom, int durationMs);

    void removePendingCallbackQueueItem(IAnimationCallback callback);

    void animateToCamera(CameraUpdate cameraUpdate, int durationMs);

    float getTilt();

    void animateTilt(float tilt, int durationMs);

    void runCallbackQueueItem(IAnimationCallback callback);

    CameraModel.State getState();

    /**
     * Completion hook for loadPanorama. The requestId argument lets an implementation report which
     * load finished.
     */
    interface PanoramaLoadedListener {
        void onLoadComplete(CameraController cameraController, int requestId, EventLogger eventLogger);
    }
}
