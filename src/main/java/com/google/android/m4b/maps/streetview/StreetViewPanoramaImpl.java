/*
 * Implements the panorama API object behind a Street View view. A static factory builds the
 * controller, a control overlay, click handling and an event logger into one FrameLayout, then
 * applies optional settings from the options. API methods first run a thread check, most then log
 * the call, and then they delegate to the controller, which holds camera, location and gesture
 * state. The camera and panorama id are saved under the bundle keys "camera" and "position" and
 * read back on restore. Ready callbacks are posted to the shared executor, after a block check on
 * restricted devices.
 */
package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.m4b.maps.R;
import com.google.android.maps.model.RuntimeRemoteException;
import com.google.android.m4b.maps.StreetViewPanoramaOptions;
import com.google.android.m4b.maps.common.BlockChecker;
import com.google.android.m4b.maps.common.Preconditions;
import com.google.android.m4b.maps.common.ClientHolder;
import com.google.android.m4b.maps.common.PanoramaClient;
import com.google.android.m4b.maps.common.ThreadChecker;
import com.google.android.m4b.maps.compat.Compatibility;
import com.google.android.m4b.maps.geometry.MapCamera;
import com.google.android.m4b.maps.listeners.Bundles;
import com.google.android.m4b.maps.listeners.StreetViewPanorama;
import com.google.android.m4b.maps.listeners.StreetViewCameraChangeListener;
import com.google.android.m4b.maps.listeners.StreetViewChangeListener;
import com.google.android.m4b.maps.listeners.StreetViewClickListener;
import com.google.android.m4b.maps.listeners.StreetViewLongClickListener;
import com.google.android.m4b.maps.listeners.StreetViewReadyCallback;
import com.google.android.maps.model.CameraPosition;
import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.StreetViewPanoramaLocation;
import com.google.android.maps.model.StreetViewPanoramaOrientation;
import com.google.android.m4b.maps.platform.Devices;
import com.google.android.m4b.maps.render.SceneRenderer;
import com.google.android.m4b.maps.util.Validator;
import com.google.android.m4b.maps.wrapper.ILocationCallback;
import com.google.android.m4b.maps.wrapper.ObjectWrapper;

import java.util.concurrent.Executor;

public final class StreetViewPanoramaImpl extends StreetViewPanorama.Stub implements View.OnClickListener {
    private static final String TAG = "bk";
    /**
     * Fallback camera, built with all three constructor values zero, for options that give no
     * camera.
     */
    private static CameraPosition ORIGIN = new CameraPosition(0.0f, 0.0f, 0.0f);
    private final Context context;
    private final Resources resources;
    private final PanoramaController controller;
    private final ThreadChecker threadChecker;
    private final PanoramaControls zoomControls;
    private final FrameLayout layout;
    private final EventLogger eventLogger;
    private final ClickHandler clickHandler;
    private final PanoramaClient client;
    /**
     * Package-visible so BlockCheckCallback can post the ready or blocked runnable onto it.
     */
    final Executor executor;
    private final SceneRenderer sceneRenderer;
    /**
     * Captured once from options.getNavigationEnabled() at creation, with null counting as false.
     * It is separate from the controller's gesture flag changed by setNavigationEnabled.
     */
    private final boolean navigationEnabled;
    /**
     * Camera that restoreState uses when the saved bundle holds none.
     */
    private final CameraPosition defaultCamera;
    private PanoramaLoadListener loadListener;

    public static StreetViewPanoramaImpl create(StreetViewPanoramaOptions options, boolean safeToBlock, PanoramaComponents components) {
        // Fails fast before any component is read.
        Preconditions.checkNotNull(components);
        Context context = components.getContext();
        FrameLayout layout = new FrameLayout(context);
        PanoramaSettings settings = components.getSettings();
        PanoramaClient client = settings.getClient();
        // The same service package string feeds both the controller factory and the event logger.
        String servicePackage = PanoramaInit.getServicePackage(false);
        PanoramaController controller = PanoramaInit.createController(servicePackage, components);
        PanoramaControls zoomControls = new PanoramaControls(context, components.getResources());
        // Validation happens before any option value reaches the controller.
        Validator.validate(options);
        CameraPosition camera = options.getCamera();
        if (camera == null) {
            camera = ORIGIN;
        }
        // The controller is initialized with id, position, radius and camera before its view is
        // added to the layout.
        controller.initialize(options.getPanoramaId(), options.getPosition(), options.getRadius(), MapCamera.from(camera));
        // Counts one creation per panorama built.
        components.getCreationCounter().add(1);
        ClickHandler clickHandler = new ClickHandler(context);
        // A FrameLayout draws children in order, so adding the controller view first keeps the
        // controls drawn on top of it.
        layout.addView(controller.getView());
        layout.addView(zoomControls.getView());
        PanoramaConfig config = components.getConfig();
        ClientIdentity identity = new ClientIdentity(context, context.getPackageName());
        EventLogger eventLogger = PanoramaFactory.createEventLogger(context, new ClientHolder(identity, client), config, servicePackage, Devices.isRestrictedDevice(context));
        // An unset Boolean option counts as false.
        boolean navigationEnabled = options.getNavigationEnabled() != null && options.getNavigationEnabled().booleanValue();
        // Same fallback as above; it is kept so restoreState can reuse it when no camera was
        // saved.
        CameraPosition defaultCamera = options.getCamera() != null ? options.getCamera() : ORIGIN;
        eventLogger.logEvent(EventLogger.Event.PANORAMA_CREATED);
        StreetViewPanoramaImpl panorama = new StreetViewPanoramaImpl(context, components.getResources(), controller, components.getThreadChecker(), zoomControls, layout, eventLogger, clickHandler, settings.getClient(), components.getExecutor(), components.getSceneRenderer(), navigationEnabled, defaultCamera);
        // The listener needs the constructed instance, so it is wired after the constructor. The
        // controller then reports each load to it.
        panorama.loadListener = new PanoramaLoadListener(panorama);
        panorama.controller.setLoadListener(panorama.loadListener);
        // The panorama itself listens for clicks; onClick acts only on this button.
        panorama.zoomControls.getButton().setOnClickListener(panorama);
        // Each optional flag is applied only when set, so an unset flag keeps the controller's
        // default. These setters run the thread check and log an API call, just as an app call
        // does.
        if (options.getUserNavigationEnabled() != null) {
            panorama.setNavigationEnabled(options.getUserNavigationEnabled().booleanValue());
        }
        if (options.getZoomEnabled() != null) {
            panorama.setZoomEnabled(options.getZoomEnabled().booleanValue());
        }
        if (options.getPanningEnabled() != null) {
            panorama.setPanningEnabled(options.getPanningEnabled().booleanValue());
        }
        if (options.getStreetNamesEnabled() != null) {
            panorama.setStreetNamesEnabled(options.getStreetNamesEnabled().booleanValue());
        }
        return panorama;
    }

    /**
     * Private; instances come only from create, which also wires the load listener and click
     * listener afterwards.
     */
    private StreetViewPanoramaImpl(Context context, Resources resources, PanoramaController controller, ThreadChecker threadChecker, PanoramaControls zoomControls, FrameLayout layout, EventLogger eventLogger, ClickHandler clickHandler, PanoramaClient client, Executor executor, SceneRenderer sceneRenderer, boolean navigationEnabled, CameraPosition defaultCamera) {
        this.context = context;
        this.resources = resources;
        this.controller = controller;
        this.threadChecker = threadChecker;
        this.zoomControls = zoomControls;
        this.layout = layout;
        this.eventLogger = eventLogger;
        this.clickHandler = clickHandler;
        this.client = client;
        this.executor = executor;
        this.sceneRenderer = sceneRenderer;
        this.navigationEnabled = navigationEnabled;
        this.defaultCamera = defaultCamera;
    }

    /**
     * A saved camera wins over defaultCamera. The panorama id is passed as empty when the bundle
     * is null or lacks "position".
     */
    public final void restoreState(Bundle savedState) {
        CameraPosition cameraToRestore = (CameraPosition) Bundles.getParcelable(savedState, "camera");
        CameraPosition camera = cameraToRestore == null ? this.defaultCamera : cameraToRestore;
        String pano = "";
        if (savedState != null && savedState.containsKey("position")) {
            pano = savedState.getString("position");
        }
        this.controller.restore(camera, pano);
    }

    public final void onResume() {
        this.controller.resume();
    }

    public final void onPause() {
        this.controller.pause();
    }

    /**
     * The controller is destroyed first, then pending logger events are flushed.
     */
    public final void onDestroy() {
        this.controller.destroy();
        this.eventLogger.flush();
    }

    /**
     * The camera is always written. "position" holds the panorama id string, not a LatLng, and is
     * written only once a location has loaded.
     */
    public final void saveState(Bundle outState) {
        Bundles.putParcelable(outState, "camera", getPosition());
        if (this.controller.getLocation() != null) {
            outState.putString("position", this.controller.getLocation().panoId);
        }
    }

    public final View getView() {
        return this.layout;
    }

    public final boolean isNavigationEnabled() {
        return this.navigationEnabled;
    }

    /**
     * Asks the client for the nearest panorama to the location. When at least one result comes
     * back, the first result's description is announced on the controller view, prefixed by a
     * localized label and ": ".
     */
    final void showNearestPanorama(LatLng location) {
        NearestPanoramaRequest panoramaRequest = new NearestPanoramaRequest(location, 21.0f);
        final StreetViewPanoramaImpl panorama = this;
        panoramaRequest.setCallback(new NearestPanoramaRequest.Callback() {
            @Override
            public final void onComplete(NearestPanoramaRequest nearestPanoramaRequest) {
                if (nearestPanoramaRequest.getResultCount() > 0) {
                    NearestPanoramaRequest.Result result = nearestPanoramaRequest.getResult(0);
                    String prefix = String.valueOf(panorama.resources.getString(R.string.maps_YOUR_LOCATION));
                    String description = String.valueOf(result.getDescription());
                    // Capacity equals the final length. For example, a 5-character prefix and a
                    // 7-character description give 5 + 2 + 7 = 14 for "xxxxx: yyyyyyy".
                    String message = new StringBuilder(String.valueOf(prefix).length() + 2 + String.valueOf(description).length()).append(prefix).append(": ").append(description).toString();
                    PanoramaNotifier.announce(panorama.controller.getView(), message);
                }
            }
        });
        // The request runs through the client, and its result arrives only through the callback
        // above.
        this.client.submit(panoramaRequest);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final boolean isZoomEnabled() {
        this.threadChecker.checkThread();
        return this.controller.isZoomEnabled();
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void setZoomEnabled(boolean enable) {
        // The setters share one order: thread check, then API-call logging, then the controller
        // change. The getters skip the logging step.
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_ENABLE_ZOOM);
        this.controller.setZoomEnabled(enable);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final boolean isPanningEnabled() {
        this.threadChecker.checkThread();
        return this.controller.isPanningEnabled();
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void setPanningEnabled(boolean enable) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_ENABLE_PANNING);
        this.controller.setPanningEnabled(enable);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final boolean isNavigationGestureEnabled() {
        this.threadChecker.checkThread();
        return this.controller.isNavigationEnabled();
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void setNavigationEnabled(boolean enable) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_ENABLE_NAVIGATION);
        this.controller.setNavigationEnabled(enable);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final boolean isStreetNamesEnabled() {
        this.threadChecker.checkThread();
        return this.controller.isStreetNamesEnabled();
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void setStreetNamesEnabled(boolean enable) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_ENABLE_STREET_NAMES);
        this.controller.setStreetNamesEnabled(enable);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void animateTo(CameraPosition position, long durationMs) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_ANIMATE_TO);
        this.controller.animateTo(position, durationMs);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final CameraPosition getPosition() {
        this.threadChecker.checkThread();
        return this.controller.getCamera();
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void setPositionWithId(String id) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_SET_POSITION_WITH_ID);
        this.controller.setPositionWithId(id);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void setPosition(LatLng position) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_SET_POSITION);
        this.controller.setPosition(position);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void setPositionWithRadius(LatLng position, int radius) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_SET_POSITION_WITH_RADIUS);
        this.controller.setPositionWithRadius(position, radius);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final StreetViewPanoramaLocation getPanoramaInfo() {
        this.threadChecker.checkThread();
        return this.controller.getLocation();
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void setChangeListener(StreetViewChangeListener listener) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_SET_CHANGE_LISTENER);
        this.controller.setChangeListener(listener);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void setCameraChangeListener(StreetViewCameraChangeListener listener) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_SET_CAMERA_CHANGE_LISTENER);
        this.controller.setCameraChangeListener(listener);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void setClickListener(StreetViewClickListener listener) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_SET_CLICK_LISTENER);
        this.controller.setClickListener(listener);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final void setLongClickListener(StreetViewLongClickListener listener) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_SET_LONG_CLICK_LISTENER);
        this.controller.setLongClickListener(listener);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final StreetViewPanoramaOrientation projectToOrientation(ILocationCallback point) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_PROJECT_TO_ORIENTATION);
        Point screenPoint = (Point) ObjectWrapper.unwrap(point);
        if (screenPoint == null) {
            return null;
        }
        return this.controller.projectToOrientation(screenPoint.x, screenPoint.y);
    }

    @Override // com.google.android.m4b.maps.listeners.StreetViewPanorama
    public final ILocationCallback projectToPoint(StreetViewPanoramaOrientation orientation) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_PROJECT_TO_POINT);
        // Whatever the controller returns, including null, is wrapped as is.
        return ObjectWrapper.wrap(this.controller.projectToPoint(orientation));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the overlay button is handled. The location passed along may be null before any
        // panorama has loaded.
        if (view == this.zoomControls.getButton()) {
            this.clickHandler.handleClick(this.controller.getLocation(), this.controller.getCamera());
        }
    }

    /**
     * Builds a runnable that hands this panorama to the app callback. On unrestricted devices it
     * is posted to the executor at once. On restricted devices a BlockChecker decides first: if
     * not blocked the runnable runs, and if blocked onPanoramaReady runs in its place, so the app
     * callback is never invoked.
     */
    public final void setOnPanoramaReadyCallback(final StreetViewReadyCallback callback) {
        this.threadChecker.checkThread();
        this.eventLogger.logApiCall(EventLogger.Event.PANORAMA_SET_ON_PANORAMA_READY_CALLBACK);
        final StreetViewPanoramaImpl panorama = this;
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    callback.onStreetViewPanoramaReady(panorama);
                } catch (RemoteException e) {
                    // Runnable.run cannot throw checked exceptions, so the remote failure is
                    // rethrown unchecked.
                    throw new RuntimeRemoteException(e);
                }
            }
        };
        if (Devices.isRestrictedDevice(this.context)) {
            BlockChecker checker = new BlockChecker(this.context, "com.google.android.gms");
            checker.check(new BlockCheckCallback(this, runnable));
            return;
        }
        this.executor.execute(runnable);
    }

    /**
     * Called by BlockedRunnable after a blocked check result; it shuts down the request client and
     * the scene renderer.
     */
    final void onPanoramaReady() {
        this.client.shutdown();
        this.sceneRenderer.shutdown();
    }

    /**
     * Receives load results from the controller. It updates the overlay's visibility and may
     * trigger the nearest-panorama announcement.
     */
    public static class PanoramaLoadListener {
        final StreetViewPanoramaImpl panorama;

        public void onPanoramaLoaded(String panoId, StreetViewPanoramaLocation panoramaLocation) {
            boolean linkingAvailable = false;
            if (panoramaLocation != null) {
                linkingAvailable = true;
            }
            // The controls show only when a location loaded and Compatibility.isLinkingDisabled is
            // false. For example, a null location hides them even where linking is allowed. The
            // panorama id is set before the controls are made visible.
            if ((!Compatibility.isLinkingDisabled(this.panorama.context)) && linkingAvailable) {
                this.panorama.zoomControls.setPanoramaId(panoId);
                this.panorama.zoomControls.setVisible(true);
            } else {
                this.panorama.zoomControls.setVisible(false);
            }
            // The announcement needs both a loaded location and the notifier enabled for this
            // context.
            if (panoramaLocation != null && PanoramaNotifier.isEnabled(this.panorama.context)) {
                this.panorama.showNearestPanorama(panoramaLocation.position);
            }
        }

        /**
         * Package-private; create builds the single listener for each panorama.
         */
        PanoramaLoadListener(StreetViewPanoramaImpl panorama) {
            this.panorama = panorama;
        }
    }
}
