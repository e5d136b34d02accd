/*
 * Keeps one panorama's state behind a plain view whose touches go to a gesture detector. Every
 * position call funnels through request, which stores the wanted id, position and radius and sets
 * loadPending; load consumes that flag, fetches inline and notifies, so resume and request
 * together decide when a fetch happens. camera must be set by initialize or restore before
 * getCamera, animateTo or the projections are used. The two projection methods convert between
 * view pixels and orientation with one linear degrees-per-pixel scale taken from the camera's
 * field of view.
 */
package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.graphics.Point;
import android.os.RemoteException;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.m4b.maps.geometry.MapCamera;
import com.google.android.m4b.maps.listeners.StreetViewCameraChangeListener;
import com.google.android.m4b.maps.listeners.StreetViewChangeListener;
import com.google.android.m4b.maps.listeners.StreetViewClickListener;
import com.google.android.m4b.maps.listeners.StreetViewLongClickListener;
import com.google.android.maps.model.CameraPosition;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.RuntimeRemoteException;
import com.google.android.maps.model.StreetViewPanoramaLocation;
import com.google.android.maps.model.StreetViewPanoramaOrientation;

/**
 * The panorama's state: its camera, the requested and the loaded panorama, the gesture switches
 * and the listeners. A requested panorama is loaded while the controller is resumed, at once or
 * on the next resume; each load is told to the load and change listeners, with a null location
 * when there is no panorama there. A tap or a long press on the view gives the click or long-click
 * listener the orientation under it.
 */
final class PanoramaController {
    private final View view;
    private MapCamera camera;
    private StreetViewPanoramaLocation location;
    private String requestedId;
    private LatLng requestedPosition;
    private Integer requestedRadius;
    private boolean loadPending;
    private boolean resumed;
    private boolean zoomEnabled = true;
    private boolean panningEnabled = true;
    private boolean navigationEnabled = true;
    private boolean streetNamesEnabled = true;
    private StreetViewPanoramaImpl.PanoramaLoadListener loadListener;
    private StreetViewChangeListener changeListener;
    private StreetViewCameraChangeListener cameraChangeListener;
    private StreetViewClickListener clickListener;
    private StreetViewLongClickListener longClickListener;

    PanoramaController(Context context) {
        view = new View(context);
        final GestureDetector gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The touch listener returns the detector's result, so claiming the down event
                // keeps the rest of the gesture coming to this view; without it taps and long
                // presses would not be seen.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (clickListener != null) {
                    try {
                        // The tap's float pixel is cut to whole pixels; the listener may get null
                        // when the point lies past straight up or down.
                        clickListener.onClick(projectToOrientation((int) e.getX(), (int) e.getY()));
                    } catch (RemoteException ex) {
                        // A listener's remote failure is rethrown unchecked, out of the touch
                        // handling.
                        throw new RuntimeRemoteException(ex);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    try {
                        longClickListener.onLongClick(projectToOrientation((int) e.getX(), (int) e.getY()));
                    } catch (RemoteException ex) {
                        throw new RuntimeRemoteException(ex);
                    }
                }
            }
        });
        view.setOnTouchListener((touched, event) -> gestures.onTouchEvent(event));
    }

    /**
     * Unlike restore, a null id together with a null position leaves nothing requested, through
     * request's early return.
     */
    void initialize(String panoId, LatLng position, Integer radius, MapCamera camera) {
        this.camera = camera;
        request(panoId, position, radius);
    }

    /** An empty panorama id keeps the requested panorama. */
    void restore(CameraPosition camera, String panoId) {
        this.camera = MapCamera.from(camera);
        // panoId must be non-null, since isEmpty is called on it; a non-empty id is requested with
        // no position or radius, replacing any earlier request.
        if (!panoId.isEmpty()) {
            request(panoId, null, null);
        }
    }

    View getView() {
        return view;
    }

    void setLoadListener(StreetViewPanoramaImpl.PanoramaLoadListener listener) {
        loadListener = listener;
    }

    void resume() {
        resumed = true;
        // A request made while paused runs now; a resume with nothing pending fetches nothing.
        if (loadPending) {
            load();
        }
    }

    void pause() {
        // Only blocks new loads; a pending request waits for the next resume.
        resumed = false;
    }

    /** Drops the listeners; nothing loads after this. */
    void destroy() {
        resumed = false;
        // With both flags cleared a later resume finds nothing to load unless request is called
        // again.
        loadPending = false;
        loadListener = null;
        changeListener = null;
        cameraChangeListener = null;
        clickListener = null;
        longClickListener = null;
    }

    private void request(String panoId, LatLng position, Integer radius) {
        if (panoId == null && position == null) {
            // With neither id nor position there is nothing to fetch, and the earlier request and
            // any pending load stay as they were.
            return;
        }
        // All three are replaced together, so setPosition after setPositionWithId fetches by
        // position only, with the old id and radius gone.
        requestedId = panoId;
        requestedPosition = position;
        requestedRadius = radius;
        loadPending = true;
        if (resumed) {
            load();
        }
    }

    private void load() {
        // Cleared first, so the pending request is consumed once even if the fetch or a listener
        // throws.
        loadPending = false;
        location = PanoramaFetch.fetch(requestedId, requestedPosition, requestedRadius);
        if (loadListener != null) {
            // When nothing is found the load listener gets the requested id, which is null for a
            // position request, along with a null location.
            loadListener.onPanoramaLoaded(location != null ? location.panoId : requestedId, location);
        }
        if (changeListener != null) {
            try {
                changeListener.onStreetViewChange(location);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    StreetViewPanoramaLocation getLocation() {
        return location;
    }

    CameraPosition getCamera() {
        // Needs camera set by initialize or restore first.
        return camera.getPosition();
    }

    /** The camera is set at once: drawing the way there is the renderer's. */
    void animateTo(CameraPosition position, long durationMs) {
        // durationMs is not read: the camera jumps to the end position and the listener hears of
        // it once.
        camera = MapCamera.from(position);
        if (cameraChangeListener != null) {
            try {
                cameraChangeListener.onCameraChange(position);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    void setPositionWithId(String panoId) {
        request(panoId, null, null);
    }

    void setPosition(LatLng position) {
        request(null, position, null);
    }

    /**
     * Only this call and initialize can pass a radius to the fetch; the others pass null.
     */
    void setPositionWithRadius(LatLng position, int radius) {
        request(null, position, radius);
    }

    boolean isZoomEnabled() {
        return zoomEnabled;
    }

    void setZoomEnabled(boolean enable) {
        zoomEnabled = enable;
    }

    boolean isPanningEnabled() {
        return panningEnabled;
    }

    void setPanningEnabled(boolean enable) {
        panningEnabled = enable;
    }

    boolean isNavigationEnabled() {
        return navigationEnabled;
    }

    void setNavigationEnabled(boolean enable) {
        navigationEnabled = enable;
    }

    boolean isStreetNamesEnabled() {
        return streetNamesEnabled;
    }

    void setStreetNamesEnabled(boolean enable) {
        streetNamesEnabled = enable;
    }

    void setChangeListener(StreetViewChangeListener listener) {
        changeListener = listener;
    }

    void setCameraChangeListener(StreetViewCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    void setClickListener(StreetViewClickListener listener) {
        clickListener = listener;
    }

    void setLongClickListener(StreetViewLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * The view direction at a view pixel: the camera's direction moved by the pixel's distance
     * from the view centre, at the field of view across the view's width. Null past straight up or
     * down.
     */
    StreetViewPanoramaOrientation projectToOrientation(int x, int y) {
        // Example: a 90-degree field of view on a 900-pixel-wide view gives 0.1 degrees per pixel,
        // so a tap 100 pixels below centre at tilt 0 gives tilt -10; the vertical uses the same
        // scale as the horizontal.
        float degreesPerPixel = camera.getFieldOfView() / view.getWidth();
        float tilt = getCamera().tilt - (y - view.getHeight() / 2f) * degreesPerPixel;
        if (tilt < -90 || tilt > 90) {
            return null;
        }
        // Pixels right of centre add to the heading, and the sum is not wrapped: heading 350 plus
        // 20 degrees gives bearing 370.
        return new StreetViewPanoramaOrientation(tilt, camera.getHeading() + (x - view.getWidth() / 2f) * degreesPerPixel);
    }

    /** The view pixel of a view direction, the inverse of projectToOrientation. */
    Point projectToPoint(StreetViewPanoramaOrientation orientation) {
        // The reciprocal of projectToOrientation's scale, so the two undo each other up to
        // rounding.
        float pixelsPerDegree = view.getWidth() / camera.getFieldOfView();
        // Wraps the difference into -180..180 so the nearer way round is used: bearing 10, heading
        // 350 gives (-340 + 540) % 360 - 180 = 20, i.e. 20 degrees right of centre.
        float bearing = ((orientation.bearing - camera.getHeading()) % 360 + 540) % 360 - 180;
        // Screen y grows downward, so a tilt above the camera's gives a point above centre.
        return new Point(Math.round(view.getWidth() / 2f + bearing * pixelsPerDegree), Math.round(view.getHeight() / 2f - (orientation.tilt - getCamera().tilt) * pixelsPerDegree));
    }
}
