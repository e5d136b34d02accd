/*
 * Drives the map camera from gestures and programmatic moves by holding the current
 * ViewportProvider in `animation` and replacing it with whatever that provider's step returns on
 * each frame. Each gesture method either reuses a running ZoomRotateAnimation or ScrollAnimation
 * or commits a new one through commitAnimation. Timed moves are wrapped in TransitionAnimation,
 * which eases from the start state toward its inner provider and then hands over to it.
 * updateFrame runs once per frame: it steps or constrains the provider, publishes the result to
 * the CameraState and listeners, and reports motion flags, where bit 2 means the state is still
 * moving. Most shared fields are read and written under the instance lock, and notifyAll wakes any
 * thread waiting on it after each state change.
 */
package com.google.android.m4b.maps.overlay;

import android.content.res.Resources;
import android.os.SystemClock;
import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.av.d;
import com.google.android.m4b.maps.camera.CameraConstraints;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportAnimation;
import com.google.android.m4b.maps.camera.ViewportProvider;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.maps.model.LatLngBounds;
import com.google.android.m4b.maps.util.TimeSource;

public final class MapState implements CameraController {
    // 1 / ln(2), turns a natural logarithm into a base-2 one
    private static final float defaultState = (float) (1.0 / Math.log(2.0));

    private static final ViewportState defaultState2;

    /**
     * Upper zoom clamp, used by applyDelta, transformState, moveAround and by getZoomAt when no
     * zoom limits are set; 2.0 is used as the lower clamp.
     */
    private static float maxZoom = 21.0f;

    /**
     * Set by commitAnimation, and non-null only for a long-distance move, where it holds the
     * constrained target state; getPreviousState returns it.
     */
    private volatile ViewportState previousState;

    /**
     * Zoom the camera is heading toward, set as soon as a move or gesture starts and reset to the
     * settled zoom in updateFrame.
     */
    private volatile float zoom;

    /**
     * Accumulates pan, zoom and rotation deltas from touch gestures and applies them gradually on
     * each frame, so repeated gesture events merge into one running animation instead of queuing.
     */
    static final class ZoomRotateAnimation extends ViewportAnimation {
        private float zoomDelta;
        private float rotationDelta;
        private float pivotX;
        private float pivotY;
        private float panDeltaX;
        private float panDeltaY;
        private volatile boolean moving;
        private final CameraConstraints projection;

        /**
         * Reused on each applyDelta call, so callers must read it before the next call.
         */
        private final float[] result = new float[2];

        public ZoomRotateAnimation(ViewportState startState, CameraConstraints projection) {
            super(startState);
            this.projection = projection;
        }

        /**
         * Adds the deltas to the pending totals under the lock shared with step, and returns the
         * zoom and bearing that the totals will reach: zoom 20 with a pending 3 gives min(23, 21)
         * = 21, and bearing 350 plus 20 gives 370, normalized to 10.
         */
        final synchronized float[] applyDelta(float zoomDelta, float rotationDelta, float pivotX, float pivotY, float panDeltaX,
                float panDeltaY) {
            this.zoomDelta += zoomDelta;
            this.rotationDelta += rotationDelta;
            this.panDeltaX += panDeltaX;
            this.panDeltaY += panDeltaY;
            // A pure pan keeps the last pivot, so a pan arriving during a pinch does not move the
            // zoom or rotation centre.
            if ((zoomDelta != 0) || (rotationDelta != 0)) {
                this.pivotX = pivotX;
                this.pivotY = pivotY;
            }
            this.moving = true;
            result[0] = Math.max(Math.min(state.getZoom() + this.zoomDelta, maxZoom), 2.0F);
            result[1] = MapState.normalizeDegrees(state.getBearing() + this.rotationDelta);
            return result;
        }

        @Override
        public final ViewportProvider step(CameraState cameraState) {
            final float pivotX;
            final float pivotY;
            float panDeltaX;
            float panDeltaY;
            float zoomDelta;
            float rotationDelta;
            // Copies and consumes the pending deltas under the lock, so applyDelta calls from the
            // gesture thread never see a half-updated set; the camera work below runs outside the
            // lock.
            synchronized (this) {
                pivotX = this.pivotX;
                pivotY = this.pivotY;
                panDeltaX = this.panDeltaX;
                panDeltaY = this.panDeltaY;
                // Large remainders are applied at once and small ones decay cubically: 0.5 gives
                // min(0.5, 12.5) = 0.5, all of it; 0.05 gives 0.05³·100 = 0.0125, leaving 0.0375
                // for later frames. The switch-over is at 0.1.
                if (this.zoomDelta < 0) {
                    zoomDelta = Math.max(this.zoomDelta, this.zoomDelta * this.zoomDelta * this.zoomDelta * 100.0f);
                } else {
                    zoomDelta = Math.min(this.zoomDelta, this.zoomDelta * this.zoomDelta * this.zoomDelta * 100.0f);
                }
                // Same idea with a quadratic curve: a remainder of 20 degrees is applied whole
                // (20² · 0.1 = 40 > 20), while 5 degrees applies 2.5 and keeps 2.5; the
                // switch-over is at 10.
                if (this.rotationDelta < 0) {
                    rotationDelta = Math.max(this.rotationDelta, this.rotationDelta * this.rotationDelta * -0.1f);
                } else {
                    rotationDelta = Math.min(this.rotationDelta, this.rotationDelta * this.rotationDelta * 0.1f);
                }
                this.zoomDelta -= zoomDelta;
                this.rotationDelta -= rotationDelta;
                // Pan is applied in full each frame, unlike zoom and rotation.
                this.panDeltaX = 0.0f;
                this.panDeltaY = 0.0f;
                // Once everything is below 0.001 and there is no pan, returning the plain state
                // ends the animation, because updateFrame stores the returned provider.
                if ((Math.abs(zoomDelta) < 0.001) && (Math.abs(rotationDelta) < 0.001) && (panDeltaX == 0) && (panDeltaY == 0)) {
                    this.moving = false;
                    return state;
                }
            }
            final boolean pan = (panDeltaX != 0) || (panDeltaY != 0);
            final boolean rotate = rotationDelta != 0;
            final boolean zoom = zoomDelta != 0;
            // Pan, then rotate, then zoom; the camera is updated between stages because
            // rotateState and transformState read the target, scale and bearing from cameraState,
            // not from the state passed in.
            if (pan) {
                state = MapState.panState(state, cameraState, panDeltaX, panDeltaY);
                if (rotate || zoom) {
                    cameraState.setState(state);
                }
            }
            if (rotate) {
                final c pivot = cameraState.screenToWorld(pivotX, pivotY);
                state = MapState.rotateState(cameraState, projection, pivot, rotationDelta);
                if (zoom) {
                    cameraState.setState(state);
                }
            }
            if (zoom) {
                state = MapState.transformState(state, cameraState, projection, zoomDelta, pivotX, pivotY);
            }
            return this;
        }

        @Override
        public final int getFlags() {
            // Reports motion while deltas remain, so updateFrame holds back the settled callback.
            if (moving) {
                return 2;
            }
            return 0;
        }
    }

    /**
     * Fling that moves the camera by a velocity which decays exponentially over time, until both
     * axes fall below 0.15.
     */
    static final class ScrollAnimation extends ViewportAnimation {
        private float velocityX;
        private float velocityY;
        private final CameraConstraints projection;
        private long lastTime;

        public ScrollAnimation(ViewportState startState, CameraConstraints projection) {
            super(startState);
            this.projection = projection;
        }

        /**
         * Stores velocity per millisecond with its sign flipped, so the map moves with the finger:
         * 1000 becomes -1.0. It also restarts the clock, so the first step measures time from
         * here.
         */
        final synchronized void setVelocity(float velocityX, float velocityY) {
            this.velocityX = velocityX * -0.001f;
            this.velocityY = velocityY * -0.001f;
            this.lastTime = SystemClock.uptimeMillis();
        }

        @Override
        public final ViewportProvider step(CameraState cameraState) {
            final float deltaX;
            final float deltaY;
            final long now = SystemClock.uptimeMillis();
            synchronized (this) {
                final long dt = now - this.lastTime;
                this.lastTime = now;
                // Exact movement under exponential decay at rate 0.006 per ms: for dt = 16, eZdt ≈
                // 0.908 and ei ≈ (1 − 0.908) / 0.006 ≈ 15.3, so a velocity of 1.0 moves 15.3 units
                // and drops to 0.908.
                final float eZdt = (float) Math.exp(-0.006f * dt);
                final float ei = (1.0f - eZdt) / 0.006f;
                deltaX = velocityX * ei;
                deltaY = velocityY * ei;

                velocityX *= eZdt;
                velocityY *= eZdt;
                // Snapping to zero below the threshold gives the decay a definite end.
                if ((Math.abs(velocityX) < 0.15f) && (Math.abs(velocityY) < 0.15f)) {
                    velocityX = 0.0f;
                    velocityY = 0.0f;
                }
            }
            // Each step is constrained, so a fling stops at the constraint edge instead of leaving
            // it.
            state = projection.constrain(MapState.panState(state, cameraState, deltaX, deltaY));

            // Returning the plain state once stopped replaces this animation in updateFrame.
            if ((velocityX == 0.0f) && (velocityY == 0.0f)) {
                return state;
            }

            return this;
        }

        @Override
        public final int getFlags() {
            if ((velocityX == 0.0f) && (velocityY == 0.0f)) {
                return 0;
            }
            return 2;
        }
    }

    /**
     * Computes its target relative to the camera at the time of its first frame, then hands over
     * to a TransitionAnimation for whatever time is left.
     */
    static final class MoveToAnimation extends ViewportAnimation {
        private final CameraConstraints projection;
        private final float deltaX;
        private final float deltaY;
        private final float deltaZoom;
        private final long startTime;
        private final int duration;
        private ViewportAnimation next;

        protected MoveToAnimation(ViewportState startState, CameraConstraints projection, float deltaX, float deltaY, float deltaZoom,
                int duration) {
            super(startState);
            this.projection = projection;
            this.deltaX = deltaX;
            this.deltaY = deltaY;
            this.deltaZoom = deltaZoom;
            this.duration = duration;
            this.startTime = SystemClock.uptimeMillis();
        }

        @Override
        public final ViewportProvider step(CameraState cameraState) {
            // transformState takes its third float as the horizontal focus coordinate and its
            // fourth as the vertical one, so deltaX, deltaY and deltaZoom enter it in that order.
            ViewportState nextState = MapState.transformState(state, cameraState, projection, deltaX, deltaY, deltaZoom);
            int elapsed = (int) (SystemClock.uptimeMillis() - startTime);

            // The remaining time may be negative; TransitionAnimation raises it to zero, which
            // jumps straight to the target. Because updateFrame keeps whatever step returns, this
            // animation is stepped only once.
            next = new TransitionAnimation(state, nextState, duration - elapsed, true, 0.0f);
            return next.step(cameraState);
        }

        @Override
        public final int getFlags() {
            if (next == null) {
                return 0;
            }
            return next.getFlags();
        }
    }

    /**
     * Eases from startState toward the state of `inner` over durationMs, stepping `inner` on each
     * frame as well, so it can follow a target that is itself animating; when time is up it
     * returns `inner` in its place.
     */
    public static final class TransitionAnimation extends ViewportAnimation {
        private final TimeSource clock = TimeSource.INSTANCE;
        private final int durationMs;
        private final long startTime;
        private final ViewportState startState;
        private ViewportProvider inner;
        private int resultFlags = 0;
        private float rotationTarget;

        protected TransitionAnimation(ViewportState startState, ViewportProvider inner, int duration, boolean shortPath, float rotationTarget) {
            super(startState);
            this.startState = startState;
            this.inner = inner;
            startTime = TimeSource.now();
            // A transition to the current state takes no time.
            if (this.startState.equals(inner.getState())) {
                durationMs = 0;
            } else {
                durationMs = Math.max(0, duration);
            }
            // The short path interpolates with a rotationTarget of 0; only long moves pass their
            // own value.
            if (shortPath) {
                this.rotationTarget = 0.0f;
            } else {
                this.rotationTarget = rotationTarget;
            }
        }

        @Override
        public final ViewportProvider step(CameraState cameraState) {
            long time = TimeSource.now();
            float alpha;
            if (durationMs == 0) {
                alpha = 1.0f;
            } else {
                alpha = (float) (time - startTime) / durationMs;
            }

            int innerFlags;
            // Plain states are not stepped and report no flags.
            if (inner instanceof ViewportAnimation) {
                ViewportAnimation innerAnimation = (ViewportAnimation) inner;
                inner = innerAnimation.step(cameraState);
                innerFlags = innerAnimation.getFlags();
            } else {
                innerFlags = 0;
            }

            // From here on the caller gets `inner` and stops stepping this transition.
            if (alpha >= 1) {
                resultFlags = innerFlags;
                return inner;
            }

            // Cosine ease-in-out, 0.5·(1 − cos πα): α = 0.25 gives about 0.146, α = 0.5 gives 0.5.
            final float amount = (float) Math.cos(Math.PI * alpha);
            final float acceleratedAlpha = 1.0f - 0.5f * (1.0f + amount);
            state = ViewportState.interpolate(startState, inner.getState().relativeTo(startState), acceleratedAlpha, rotationTarget);
            resultFlags = innerFlags | 2; // State is in motion
            return this;
        }

        @Override
        public final int getFlags() {
            return resultFlags;
        }
    }

    /**
     * Distance, in tile widths at the average zoom, above which moveTo uses the long transition.
     */
    private int flingThreshold = 6;

    private final CameraConstraints projection;

    /**
     * Multiplier applied only to the computed long-move duration.
     */
    private float scaleFactor = 1.0f;

    private DisplayListener displayListener;

    private TrackingListener trackingListener;

    private RenderListener changeListener;

    private StepListener stepListener;

    private IdleListener idleListener;

    private FrameListener frameListener;

    /**
     * Set by setChangeListener; the next moveTo then jumps without animating.
     */
    private boolean forceNextUpdate;

    private volatile ViewportState currentState = CameraState.INITIAL_STATE;

    /**
     * Either a plain state or a ViewportAnimation; updateFrame replaces it with the result of each
     * step.
     */
    private volatile ViewportProvider animation = CameraState.INITIAL_STATE;

    /**
     * Set on each commit and cleared when updateFrame sees a frame with no motion, which then
     * fires onStateSettled once.
     */
    private boolean stateChanged;

    private MapState(CameraConstraints p) {
        this.projection = p;
    }

    public MapState(Resources r) {
        this(new CameraConstraints(r));
    }

    public final void setChangeListener(RenderListener l) {
        this.changeListener = l;
        this.forceNextUpdate = true;
    }

    public final void setProjectionListener(CameraConstraints.ZoomLimits projectionListener) {
        projection.setZoomLimits(projectionListener);
    }

    public final synchronized void setDisplayListener(DisplayListener l) {
        this.displayListener = l;
    }

    public final synchronized void setTrackingListener(TrackingListener l) {
        this.trackingListener = l;
    }

    public final synchronized void setStepListener(StepListener l) {
        this.stepListener = l;
    }

    public final void setIdleListener(IdleListener l) {
        this.idleListener = l;
    }

    public final void setFrameListener(FrameListener l) {
        this.frameListener = l;
    }

    /**
     * Falls back to maxZoom when no zoom limits are set.
     */
    public final float getZoomAt(c worldPt) {
        CameraConstraints.ZoomLimits veil = this.projection.getZoomLimits();
        if (veil == null) {
            return maxZoom;
        } else {
            return veil.maxZoomAt(worldPt);
        }
    }

    /**
     * Falls back to 2.0, the same floor used by the zoom clamps.
     */
    public final float getMinZoom() {
        CameraConstraints.ZoomLimits veil = this.projection.getZoomLimits();
        if (veil == null) {
            return 2.0f;
        } else {
            return veil.getMinZoom();
        }
    }

    public final void setTilt(float tilt) {
        this.projection.setTilt(tilt);
    }

    public final ViewportState getState() {
        return currentState;
    }

    public final synchronized float getZoom() {
        return this.zoom;
    }

    /**
     * Installs a new provider and publishes its constrained state; the StepListener is told the
     * flags before the swap. The change listener is called after the lock is released.
     */
    private final void commitAnimation(ViewportProvider nextAnim, ViewportState nextState, int nextResultFlags) {
        synchronized (this) {
            if (stepListener != null) {
                this.stepListener.onStep(nextResultFlags);
            }
            this.animation = nextAnim;
            stateChanged = true;
            currentState = this.projection.constrain(animation.getState());
            // Only long moves pass a target, so previousState is null after any other commit.
            previousState = (nextState != null) ? this.projection.constrain(nextState) : nextState;
            notifyAll();
        }
        if (changeListener != null) {
            this.changeListener.onVisibilityChanged(false, true);
        }
    }

    /**
     * Flags of 0 mean an instant jump; any other value asks moveTo to compute both durations (-1).
     */
    private void animateTo(ViewportProvider nextAnim, int nextResultFlags, int intermediateResultFlags) {
        moveTo(nextAnim, nextResultFlags == 0 ? 0 : -1, nextResultFlags == 0 ? 0 : -1, intermediateResultFlags);
    }

    /**
     * A duration of 0 jumps, -1 computes a duration from the distance, and any other value is used
     * as given. Which of duration and swooshDuration applies depends on whether the target is
     * within flingThreshold tiles.
     */
    public final void moveTo(ViewportProvider nextAnim, int duration, int swooshDuration, int intermediateResultFlags) {
        // Re-committing the same provider, or the first move after a new change listener, is
        // applied immediately.
        if (forceNextUpdate || (animation.equals(nextAnim))) {
            duration = 0;
            swooshDuration = 0;
        }
        forceNextUpdate = false;

        final ViewportState startState = currentState;
        // Both the zoom change and the distance are measured against this target.
        final ViewportState targetState = nextAnim.getState().relativeTo(startState);

        synchronized (this) {
            zoom = targetState.getZoom();
        }

        final float deltaZoom = Math.abs(targetState.getZoom() - startState.getZoom());
        final float averageZoom = 0.5f * (startState.getZoom() + targetState.getZoom());
        // Capped at 30 so the shift below stays in range: zoom 10 gives a tileWidth of 2^20 =
        // 1048576, and zoom 30 gives 1.
        final int zoomLevel = Math.min(Math.round(averageZoom), 30);
        final float tileWidth = (1 << 30) >> zoomLevel;
        final float pixelDistance = targetState.getTarget().b(startState.getTarget());
        final float pixelTileRatio = pixelDistance / tileWidth;
        // Targets within a few tiles use the short transition, farther ones a capped longer one
        final boolean isPan = pixelTileRatio <= flingThreshold;

        if (isPan) {
            if (duration == 0) {
                commitAnimation(nextAnim, null, intermediateResultFlags);
                return;
            }
            if (duration == -1) {
                // Zoom change stretches the short move: 0 gives 1050 ms, 4 gives 1312 ms, and 8 or
                // more gives 1575 ms.
                duration = (int) (700 * (1.5f + 0.75f * (Math.min(deltaZoom, 8.0f) / 8.0f)));
            }
            ViewportProvider animationSteps = new TransitionAnimation(startState, nextAnim, duration, true, 0.0f);
            commitAnimation(animationSteps, null, intermediateResultFlags);
        } else {
            if (swooshDuration == 0) {
                commitAnimation(nextAnim, null, intermediateResultFlags);
                return;
            }
            if (swooshDuration == -1) {
                // 2^30 / tileWidth is 2^zoomLevel, so the ratio runs from 0 at flingThreshold up
                // toward 1. An amount of 0 gives 980 ms, and the 2500 ms cap is reached at about
                // 0.53.
                float swooshAmount = (pixelTileRatio - flingThreshold) / (((1 << 30) / tileWidth) - flingThreshold);
                int distanceDuration = (int) (700 * (1.4f + swooshAmount * 4.1f));
                int duration1 = Math.min(distanceDuration, 2500);
                swooshDuration = (int) (scaleFactor * duration1);
            }
            // Same as pixelDistance^2.39 · 2^-58.71, since defaultState turns the natural log into
            // log2; this value goes to the transition as its rotationTarget.
            float rotationTarget = (float) Math.pow(2.0, Math.log(pixelDistance) * defaultState * 2.39 - 58.71);
            ViewportProvider animationSteps = new TransitionAnimation(startState, nextAnim, swooshDuration, false, rotationTarget);
            commitAnimation(animationSteps, targetState, intermediateResultFlags);
        }
    }

    /**
     * Called once per frame. It steps the current animation, or constrains a plain state in place,
     * then pushes the result to the display and listeners and returns the motion flags.
     */
    @Override
    public final int updateFrame(CameraState display) {
        final int newRF;
        synchronized (this) {
            if (animation instanceof ViewportAnimation) {
                final ViewportAnimation anim = (ViewportAnimation) animation;
                final int oldRF = anim.getFlags();
                animation = anim.step(display);
                currentState = this.projection.constrain(animation.getState());
                notifyAll();
                // OR-ing in the flags from before the step makes the frame on which motion ends
                // still report motion, so the settled callback fires one frame later, once the
                // state is final.
                newRF = oldRF | anim.getFlags();
            } else {
                // Storing the constrained state as the provider keeps later frames from
                // reconstraining a state that moved outside the constraints.
                animation = this.projection.constrain(animation.getState());
                currentState = animation.getState();
                notifyAll();
                newRF = 0;
            }
            display.setState(currentState);
            // Syncs `zoom` with the settled state, dropping any gesture target that was not
            // reached.
            if (stateChanged && (newRF == 0)) {
                if (displayListener != null) {
                    displayListener.onStateSettled(currentState);
                }
                stateChanged = false;
                zoom = currentState.getZoom();
            }
            if (trackingListener != null) {
                trackingListener.onStateChanged(currentState);
            }
        }

        // The frame listener is skipped while bit 2 (in motion) is set.
        if (((newRF & 2) == 0) && (frameListener != null)) {
            frameListener.onFrame(display);
        }
        return newRF;
    }

    @Override
    public final ViewportState getPreviousState() {
        return previousState;
    }

    /**
     * Repeated scroll events add pan to one ZoomRotateAnimation; a new one is committed only when
     * a different provider was running.
     */
    public final synchronized void scrollBy(float distanceX, float distanceY, int duration) {
        final ZoomRotateAnimation animationSteps;
        if (animation instanceof ZoomRotateAnimation) {
            animationSteps = (ZoomRotateAnimation) animation;
        } else {
            animationSteps = new ZoomRotateAnimation(animation.getState(), projection);
        }
        animationSteps.applyDelta(0.0f, 0.0f, 0.0f, 0.0f, distanceX, distanceY);
        if (animationSteps != animation) {
            commitAnimation(animationSteps, null, duration);
        }
    }

    /**
     * Holding the instance lock across the commit and setVelocity keeps updateFrame from stepping
     * the new fling before its velocity and clock are set.
     */
    public final synchronized void flingBy(float velocityX, float velocityY, int duration) {
        final ScrollAnimation animationSteps;
        if (animation instanceof ScrollAnimation) {
            animationSteps = (ScrollAnimation) animation;
        } else {
            animationSteps = new ScrollAnimation(animation.getState(), projection);
            commitAnimation(animationSteps, null, 1);
        }
        animationSteps.setVelocity(velocityX, velocityY);
    }

    /**
     * Returns the zoom the gesture will reach, clamped to [2, maxZoom]. If the constraints leave
     * the zoom unchanged, nothing is animated and the current zoom is returned.
     */
    public final synchronized float zoomBy(float scaleDelta, float pivotX, float pivotY, int duration) {
        final ViewportState initial = currentState;
        ViewportState target = new ViewportState(initial.getTarget(), initial.getZoom() + scaleDelta, initial.getTilt(), initial.getBearing(), initial.getOffset());
        target = projection.constrain(target);
        if (initial.getZoom() == target.getZoom()) {
            return initial.getZoom();
        }
        final ZoomRotateAnimation animationSteps;
        final float[] ret;
        if (animation instanceof ZoomRotateAnimation) {
            animationSteps = (ZoomRotateAnimation) animation;
        } else {
            animationSteps = new ZoomRotateAnimation(animation.getState(), projection);
        }
        ret = animationSteps.applyDelta(scaleDelta, 0.0f, pivotX, pivotY, 0.0f, 0.0f);
        if (animationSteps != animation) {
            commitAnimation(animationSteps, null, 1);
        }
        zoom = ret[0];
        return zoom;
    }

    /**
     * newZoom is added to the current zoom; the constrained result is animated with durations
     * chosen by animateTo and then returned.
     */
    public final float zoomAnimated(float newZoom, int startResultFlags, int duration) {
        ViewportState initial = currentState;
        ViewportState target = new ViewportState(initial.getTarget(), initial.getZoom() + newZoom, initial.getTilt(), initial.getBearing(), initial.getOffset());
        target = projection.constrain(target);
        animateTo(target, startResultFlags, 1);
        return target.getZoom();
    }

    /**
     * Returns the predicted zoom clamped to [2, maxZoom], whatever the constraints later allow.
     */
    public final float moveAround(float dZoom, float dPitch, float dAzimuth, int dAltitude, int duration) {
        ViewportState initial = currentState;
        synchronized (this) {
            zoom = initial.getZoom() + dZoom;
        }
        ViewportProvider nextAnim = new MoveToAnimation(initial, projection, dZoom, dPitch, dAzimuth, dAltitude);
        commitAnimation(nextAnim, null, duration);
        float result = initial.getZoom() + dZoom;
        result = Math.min(result, maxZoom);
        result = Math.max(result, 2);
        return result;
    }

    /**
     * tiltDelta goes into the rotation slot of applyDelta, and the value returned is the
     * normalized bearing that applyDelta computes.
     */
    public final synchronized float computeTilt(float pivotX, float pivotY, float tiltDelta, int duration) {
        final ZoomRotateAnimation animationSteps;
        final float[] ret;
        if (animation instanceof ZoomRotateAnimation) {
            animationSteps = (ZoomRotateAnimation) animation;
            ret = animationSteps.applyDelta(0.0f, tiltDelta, pivotX, pivotY, 0.0f, 0.0f);
        } else {
            animationSteps = new ZoomRotateAnimation(currentState, projection);
            commitAnimation(animationSteps, null, 1);
            ret = animationSteps.applyDelta(0.0f, tiltDelta, pivotX, pivotY, 0.0f, 0.0f);
        }
        return ret[1];
    }

    /**
     * Constrains the new tilt before animating, so the animation ends at a tilt the constraints
     * accept.
     */
    public final synchronized void tiltBy(float tiltDelta, int startResultFlags, int duration) {
        ViewportState initial = currentState;
        float newTilt = initial.getTilt() + tiltDelta;
        ViewportState target = new ViewportState(initial.getTarget(), initial.getZoom(), newTilt, initial.getBearing(), initial.getOffset());
        target = projection.constrain(target);
        animateTo(target, startResultFlags, 1);
    }

    /**
     * Always returns false after notifying the idle listener.
     */
    public final boolean notifyIdle() {
        if (this.idleListener != null) {
            this.idleListener.onIdle();
        }
        return false;
    }

    public final void reset() {
        projection.reset();
    }

    public final void setMapModel(LatLngBounds m) {
        this.projection.setModel(m);
    }

    public final void setZoom(float newZoom) {
        this.projection.setZoom(newZoom);
    }

    public final void setRotation(float rotation) {
        this.projection.setRotation(rotation);
    }

    /**
     * Builds the new target from the camera's own target, not from basis; only the zoom, tilt and
     * bearing come from basis, and the offset is reset to 0.
     */
    public static ViewportState panState(ViewportState basis, CameraState cameraState, float panDeltaX, float panDeltaY) {
        final float panX = panDeltaX * cameraState.getPixelScale();
        // Screen Y is inverted and divided by cos(tilt), so vertical drags on a tilted map cover
        // more ground: at 60 degrees the factor is 2.
        final float panY = -panDeltaY * cameraState.getPixelScale() / ((float) Math.cos(Math.toRadians(cameraState.getTilt())));

        final d cx = cameraState.getRightVector();
        final d cy = cameraState.getUpVector();

        c dx = cx.f();
        c dy = cy.f();

        c.b(dx, panX, dx);
        c.b(dy, panY, dy);

        c newV = cameraState.getTarget();

        final float w = basis.getZoom();

        newV = newV.e(dx);
        c.c(newV, dy, newV);

        return new ViewportState(newV, w, basis.getTilt(), basis.getBearing(), 0f);
    }

    /**
     * Keeps the screen point (dX, rotationDelta) fixed while zooming: it pans that point to the
     * centre, changes the zoom, then pans back by the same pixel offset. Width 1000 and dX 700
     * give focusX 200.
     */
    public static ViewportState transformState(ViewportState basis, CameraState cameraState, CameraConstraints projection,
            float deltaZoom, float dX, float rotationDelta) {
        final float focusX = dX - cameraState.getWidth() / 2.0f;
        final float focusY = rotationDelta - cameraState.getHeight() / 2.0f;

        final ViewportState panState = projection.constrain(MapState.panState(basis, cameraState, focusX, focusY));
        final ViewportState state = new ViewportState(panState.getTarget(), Math.min(maxZoom, panState.getZoom() + deltaZoom),
                panState.getTilt(), panState.getBearing(), 0f);

        // The reverse pan reads the pixel scale from cameraState, so the camera must hold the new
        // zoom first.
        cameraState.setState(state);
        return MapState.panState(state, cameraState, -focusX, -focusY);
    }

    /**
     * Rotates the camera target around the focus point by the opposite of rotationDelta degrees,
     * so the focus stays in place on screen while the bearing changes.
     */
    public static ViewportState rotateState(CameraState cameraState, CameraConstraints projection, c focus, float rotationDelta) {
        c orig = cameraState.getTarget();
        final int dx = orig.a() - focus.a();
        final int dy = orig.b() - focus.b();

        final double rotation = -(float) (rotationDelta * Math.PI / 180);
        final float cosTheta = (float) Math.cos(rotation);
        final float sinTheta = (float) Math.sin(rotation);

        // Results are truncated to int; 90 degrees sends an offset of (10, 0) to about (0, -10).
        int outX = (int) (dx * cosTheta - dy * sinTheta + focus.a());
        int outY = (int) (dx * sinTheta + dy * cosTheta + focus.b());

        c newV = new c(outX, outY);

        final float rot = MapState.normalizeDegrees(cameraState.getBearing() + rotationDelta);

        final ViewportState newState = new ViewportState(newV, cameraState.getZoom(), cameraState.getTilt(), rot, 0f);
        return projection.constrain(newState);
    }

    /**
     * Brings any angle into [0, 360) by repeated steps: -30 becomes 330 and 725 becomes 5.
     */
    private static float normalizeDegrees(float rotation) {
        while (rotation >= 360.0) {
            rotation -= 360.0;
        }
        while (rotation < 0.0) {
            rotation += 360.0;
        }
        return rotation;
    }

    /**
     * Called from notifyIdle.
     */
    public static interface IdleListener {
        public void onIdle();
    }

    /**
     * Called from commitAnimation with the flags given to the commit, before the new provider is
     * installed.
     */
    public static interface StepListener {
        public void onStep(int renderHints);
    }

    static {
        defaultState2 = null;
    }
}
