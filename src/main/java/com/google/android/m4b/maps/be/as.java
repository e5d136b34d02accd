/*
 * Draws the indoor map layer: which building levels are shown, how a switch between levels is
 * animated, and a fading mask for underground mode. Nested factory c makes every non-flat tile
 * selector a VisibleTileSelector, which a(TileSelector) stores as indoorTiles. prepare() passes
 * the camera's keys and tiles to indoorState and stateTracker and rebuilds overlayCache. The
 * callbacks a(h) and a(bz.b) set dirty and start level animations; a(List) then rebuilds the pass
 * list, and b(CameraState) advances the animations. activeStates is shared by these methods under
 * its own lock, while dirty and buildingSet are volatile and written from several callbacks.
 */
package com.google.android.m4b.maps.be;

import com.google.android.m4b.maps.cache2.MapConfig;
import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.camera.ViewportState;
import com.google.android.m4b.maps.label.LayerRenderer;
import com.google.android.m4b.maps.labels.KeyedLabelSource;
import com.google.android.m4b.maps.labels.LabelGroup;
import com.google.android.m4b.maps.labels.LabelSource;
import com.google.android.m4b.maps.labels.LabelStyle;
import com.google.android.m4b.maps.overlay.Overlay;
import com.google.android.m4b.maps.overlay.OverlayEvent;
import com.google.android.m4b.maps.overlay.RenderListener;
import com.google.android.m4b.maps.overlay.SortedFeatures;
import com.google.android.m4b.maps.overlay.StyleAlphaRenderer;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;
import com.google.android.m4b.maps.shapes.Projection;
import com.google.android.m4b.maps.shapes.RenderParams;
import com.google.android.m4b.maps.shapes.StyleGroup;
import com.google.android.m4b.maps.shapes.StyleGroupEntry;
import com.google.android.m4b.maps.shapes.TileParam;
import com.google.android.m4b.maps.shapes.TileSpec;
import com.google.android.m4b.maps.shapes.TileStyle;
import com.google.android.m4b.maps.shapes.at;
import com.google.android.m4b.maps.shapes.au;
import com.google.android.m4b.maps.tiles.FlatTileSelector;
import com.google.android.m4b.maps.tiles.TileSelector;
import com.google.android.m4b.maps.tiles.TileSelectorFactory;
import com.google.android.m4b.maps.tiles.VisibleTileSelector;
import com.google.android.m4b.maps.util.TimeSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * o() passes this object to indoorState, stateTracker and indoorState.g(), the three sources of
 * the callbacks below; l() returns it as a u.
 */
public class as extends l implements com.google.android.m4b.maps.as.c.a_2, com.google.android.m4b.maps.as.g.a_2,
        com.google.android.m4b.maps.as.h.a_2, u {
    private static final String TAG = "as";
    /**
     * Level states that are animating. It is written by a(bz.b) and pruned by b(CameraState), and
     * always locked on itself because collectDrawables also reads it.
     */
    private final Set<com.google.android.m4b.maps.as.e> activeStates = new HashSet<com.google.android.m4b.maps.as.e>();
    /**
     * Null until a(TileSelector) runs; the methods that use it check for null first, except
     * b(CameraState) once a transition ends.
     */
    private VisibleTileSelector indoorTiles;
    /**
     * Ids of the active group's entries. The field is replaced with a new unmodifiable set rather
     * than changed in place, so readers such as emptyLayerVisitor always see a whole set.
     */
    private volatile Set<LabelSource> buildingSet = Collections.emptySet();
    private final com.google.android.m4b.maps.as.g stateTracker;
    private final com.google.android.m4b.maps.as.h indoorState;
    /**
     * Maps each label group to the merged tracker states found for it in the last prepare();
     * a(Set, Map) copies it out.
     */
    private final Map<LabelGroup, au> overlayCache = new HashMap();
    /**
     * Lets every renderer with the same indoor key in one prepare() pass share one LabelGroup
     * instance, the same object that keys overlayCache.
     */
    private final Map<LabelSource.Key, LabelGroup> levelKeys = new HashMap();
    private final a_2 fadeAnimation;
    /**
     * Starts true so the first a(List) call builds the passes; only collectDrawables clears it.
     */
    private volatile boolean dirty = true;
    private final List<Overlay> labelStyles = new ArrayList();
    /**
     * Pairs with each color pass. It draws nothing and only reports the current buildingSet.
     */
    private final h emptyLayerVisitor = new h() {
        @Override
        public final Set<LabelSource> a() {
            return as.this.buildingSet;
        }

        @Override
        public final int compareTo(Object another) {
            return 0;
        }

        @Override
        public final void a(MapView mapView, ViewState tile) {
        }

        @Override
        public final void a(MapView mapView, CameraState camera, ViewState tile,
                double miles) {
        }
    };

    /**
     * Wraps the delegate factory so each non-flat selector is a VisibleTileSelector;
     * as.a(TileSelector) casts to that type.
     */
    static final class c implements TileSelectorFactory {
        private final TileSelectorFactory delegate;
        private final com.google.android.m4b.maps.as.h indoorState;
        private com.google.android.m4b.maps.as.c instance;
        private com.google.android.m4b.maps.ax.d pt;
        private final int tileSize;

        public c(TileSelectorFactory delegate, int tileSize, com.google.android.m4b.maps.as.h state) {
            this.delegate = delegate;
            this.tileSize = tileSize;
            this.indoorState = state;
        }

        @Override
        public final TileSelector createSelector(RenderParams renderParams, int minZoom,
                boolean isHttp, TileSpec frameBuilderCallback,
                MapConfig config) {
            TileSelector parent = this.delegate.createSelector(renderParams, minZoom, isHttp, frameBuilderCallback, config);
            if (this.pt == null) {
                this.pt = com.google.android.m4b.maps.ax.d.a();
            }
            // The object from indoorState.g() is fetched on the first call only and shared by
            // every selector created afterwards.
            if (this.instance == null) {
                this.instance = this.indoorState.g();
            }
            return new VisibleTileSelector(parent, this.instance, this.tileSize, this.indoorState);
        }

        /**
         * Flat selectors bypass the delegate and are not wrapped.
         */
        @Override
        public final FlatTileSelector createFlatSelector(RenderParams renderParams, boolean isVisible,
                TileSpec frameBuilderCallback, MapConfig config) {
            return new FlatTileSelector(renderParams, frameBuilderCallback, config);
        }
    }

    /**
     * Fades the underground-mode mask: b(boolean) sets the direction, h() advances progress and
     * the color, and c() says whether the mask still needs drawing. The fade length is the
     * duration field, 300 units of TimeSource.now().
     */
    static final class a_2 extends StyleAlphaRenderer {
        private boolean fadingIn;
        private float progress;
        private long startTime;
        /**
         * Full ARGB target color; h() scales only its top byte by progress before passing it to
         * the superclass.
         */
        private int alpha;
        private final int duration = 300;

        public a_2(OverlayEvent flag, int duration) {
            super(flag);
        }

        @Override
        public final void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        /**
         * Only a change of direction does anything, so repeated calls with the same direction do
         * not restart the fade.
         */
        public final synchronized void b(boolean fadingIn) {
            long now = TimeSource.now();
            if (fadingIn != this.fadingIn) {
                this.fadingIn = fadingIn;
                long length = this.duration;
                float currentProgress = this.progress;
                // Example: a fade-in that reached 0.4 turns into a fade-out, so currentProgress is
                // 0.6 and startTime becomes now minus 180. h() then computes 1 - 180/300 = 0.4,
                // and the fade resumes from where it was.
                if (!this.fadingIn) {
                    currentProgress = 1.0f - currentProgress;
                }
                // Shift the start time so the fade continues from the current progress.
                this.startTime = now - ((long) ((int) (((float) length) * currentProgress)));
                this.progress = computeProgress(this.startTime, this.startTime, this.duration, this.fadingIn);
            }
        }

        /**
         * True while some of the mask is visible or a fade-in is under way, so drawing stops only
         * after a fade-out reaches 0.
         */
        public final synchronized boolean c() {
            return this.progress > 0.0f || this.fadingIn;
        }

        /**
         * Advances only while progress has not reached the end of the current direction. It
         * returns true when it changed the color, which b(CameraState) turns into result 2.
         * Example: alpha byte 200 at progress 0.5 becomes 100.
         */
        public final synchronized boolean h() {
            long now = TimeSource.now();
            float nextProgress = computeProgress(this.startTime, now, this.duration, this.fadingIn);
            boolean update = false;
            if ((this.fadingIn && this.progress < 1.0f) || (!this.fadingIn && this.progress > 0.0f)) {
                this.progress = nextProgress;
                float alphaFunc = this.progress;
                // Scale only the alpha byte, keep the RGB part.
                int alpha = ((int) (((float) ((this.alpha >> 24) & 255)) * alphaFunc)) << 24;
                alpha |= this.alpha & 16777215;
                super.setAlpha(alpha);
                update = true;
            }
            return update;
        }

        /**
         * Elapsed time divided by duration, clamped to 0..1 and reversed for a fade-out. For
         * example, 450 elapsed gives 1.0 when fading in and 0.0 when fading out, and a negative
         * elapsed time gives 0.
         */
        private static float computeProgress(long startTime, long nextTime, int duration, boolean fadingIn) {
            float progress = Math.min(1.0f, Math.max(0.0f, ((float) (nextTime - startTime)) / ((float) duration)));
            if (fadingIn) {
                return progress;
            }
            return 1.0f - progress;
        }
    }

    /**
     * Visitor for the outer shadow and stencil passes. It copies the caller's key set, so later
     * changes to that set do not reach an existing pass.
     */
    static final class b implements h {
        private final Set<? extends LabelSource> stencilFeatures;

        public b(Set<LabelSource.Key> stencilFeatures) {
            this.stencilFeatures = Collections.unmodifiableSet(new HashSet<>(stencilFeatures));
        }

        @Override
        public final Set<? extends LabelSource> a() {
            return this.stencilFeatures;
        }

        @Override
        public final int compareTo(Object another) {
            return 0;
        }

        /**
         * Only UNDERGROUND_STENCIL passes act here; the other pass types make no call.
         */
        @Override
        public final void a(MapView mapView, ViewState tile) {
            if (((g) tile.getTile()).b() == g.a_2.UNDERGROUND_STENCIL) {
                mapView.w();
            }
        }

        @Override
        public final void a(MapView mapView, CameraState camera, ViewState tile,
                double miles) {
            // GL state is changed only for the stencil pass; a shadow pass given to this visitor
            // leaves it untouched.
            GL10 gl = mapView.getGL();
            if (((g) tile.getTile()).b() == g.a_2.UNDERGROUND_STENCIL) {
                mapView.v();
                // Mark the underground area in the stencil's high bit.
                gl.glStencilOp(7681, 7681, 7681);
                gl.glStencilFunc(519, 255, 128);
                gl.glStencilMask(128);
                gl.glTexEnvx(8960, 8704, 7681);
                setColor(gl, -10461088);
            }
        }
    }

    /**
     * The wrapped factory c receives labelSetVersion as its tileSize. The mask fade starts with
     * the fixed color set below.
     */
    protected as(com.google.android.m4b.maps.ba.c resc, TileSelectorFactory tileSelectorFactory,
            int labelSetVersion, int numLevels, int unusedOption, OverlayEvent enableFlag, int hueAdjust,
            com.google.android.m4b.maps.as.h state, MapConfig config) {
        super(RenderParams.INDOOR, resc, new c(tileSelectorFactory, labelSetVersion, state),
                labelSetVersion, numLevels, 4, enableFlag, 256, 256, false, true, false, true, true, false, config);
        this.indoorState = state;
        this.stateTracker = new com.google.android.m4b.maps.as.g();
        this.fadeAnimation = new as.a_2(OverlayEvent.NIGHT_DIMMER, 300);
        this.fadeAnimation.setAlpha(-2142220208);
    }

    /**
     * o() calls a(this) on indoorState, stateTracker and indoorState.g(), and p() calls b(this) on
     * the same three, so p() mirrors o().
     */
    public final void o() {
        this.indoorState.a(this);
        this.stateTracker.a(this);
        this.indoorState.g().a(this);
    }

    public final void p() {
        this.indoorState.b(this);
        this.stateTracker.b(this);
        this.indoorState.g().b(this);
    }

    /**
     * Above zoom 17 it tells indoorState the key under the camera, otherwise null; above 14.9 it
     * passes visible keys and tiles on, otherwise null. At 14.9 or below it returns true without
     * calling super. Example: at zoom 16 keys are passed and super runs, but overlayCache stays
     * empty because the group loop needs zoom above 17.
     */
    @Override
    public final boolean prepare(CameraState camera, MapView mapView) {
        LabelSource.Key oldTiles;
        if (this.indoorTiles != null) {
            if (camera.getZoom() > 17.0f) {
                oldTiles = this.indoorTiles.findTileKey(camera);
            } else {
                oldTiles = null;
            }
            this.indoorState.c(oldTiles);
        }
        if (this.indoorTiles != null) {
            if (camera.getZoom() > 14.9f) {
                this.indoorState.a(this.indoorTiles.getKeys(camera));
                for (Projection tile : this.indoorTiles.getTiles(camera)) {
                    this.stateTracker.a(tile);
                }
            } else {
                this.indoorState.a((Set) null);
            }
        }
        // Cleared before the low-zoom return, so a(Set, Map) never copies states from an earlier
        // higher-zoom pass.
        this.overlayCache.clear();
        if (!(camera.getZoom() > 14.9f)) {
            return true;
        }
        boolean drawn = super.prepare(camera, mapView);
        // Cleared again after super.prepare so the map holds only what the loop below adds.
        this.overlayCache.clear();
        this.levelKeys.clear();
        if (camera.getZoom() > 17.0f) {
            for (LayerRenderer shapeRenderer : j()) {
                LabelSource.Key key = ((TileStyle) shapeRenderer.getViewport()
                        .resolve(TileParam.Type.INDOOR)).getId();
                LabelGroup labelGroup = this.levelKeys.get(key);
                if (labelGroup == null) {
                    labelGroup = createTileKey(key);
                    this.levelKeys.put(key, labelGroup);
                }
                com.google.android.m4b.maps.as.f state = this.stateTracker.a(shapeRenderer.getViewport());
                // Skips null and the tracker's sentinel g.a. States that share a label group are
                // merged into one au.
                if (!(state == null || state == com.google.android.m4b.maps.as.g.a)) {
                    au counter = this.overlayCache.get(labelGroup);
                    if (counter == null) {
                        counter = new au(new at[]{state});
                        this.overlayCache.put(labelGroup, counter);
                    } else {
                        counter.a(state);
                    }
                }
            }
        }
        return drawn;
    }

    /**
     * Tiles overlapping the camera come from the indoor selector, or an empty set before one is
     * assigned.
     */
    @Override
    protected final Set<Projection> a(CameraState camera) {
        if (this.indoorTiles != null) {
            return this.indoorTiles.getOverlapTiles(camera);
        }
        return Collections.emptySet();
    }

    @Override
    public final boolean a(List<g> layers) {
        return collectDrawables(layers);
    }

    /**
     * Rebuilds only when dirty and returns false otherwise, leaving the list as it was. dirty is
     * cleared before the work, so a callback that sets it during the rebuild forces another
     * rebuild next time. The order is: mask pass, per-layer color passes with inner shadows, the
     * pooled outer shadows, and the stencil last.
     */
    private boolean collectDrawables(List<g> drawables) {
        if (!this.dirty) {
            return false;
        }
        this.dirty = false;
        drawables.clear();
        if (this.fadeAnimation.c()) {
            drawables.add(a(g.a_2.UNDERGROUND_MODE_MASK));
        }
        Set<LabelSource.Key> stencilsToDraw = new HashSet();
        Set<LabelSource.Key> shadowsToDraw = new HashSet();
        Set activeLayers = new HashSet();
        activeLayers.addAll(this.indoorState.f());
        // The union is copied under the lock and iterated outside it; the set also removes layers
        // that appear in both sources.
        synchronized (this.activeStates) {
            activeLayers.addAll(this.activeStates);
        }
        // If c() is true the layer gets ANIMATED_ELEVATED_COLOR. Otherwise a negative b() gets
        // UNDERGROUND_COLOR and a zero or positive b() gets ELEVATED_COLOR.
        for (com.google.android.m4b.maps.as.e layer : (Set<com.google.android.m4b.maps.as.e>) activeLayers) {
            if (layer.c()) {
                drawables.add(a(g.a_2.ANIMATED_ELEVATED_COLOR, layer));
            } else if (layer.b() < 0.0f) {
                drawables.add(a(g.a_2.UNDERGROUND_COLOR, com.google.android.m4b.maps.au.ai.a(new h[]{layer}),
                        com.google.android.m4b.maps.au.ai.a(new h[]{this.emptyLayerVisitor})));
            } else {
                drawables.add(a(g.a_2.ELEVATED_COLOR, com.google.android.m4b.maps.au.ai.a(new h[]{layer}),
                        com.google.android.m4b.maps.au.ai.a(new h[]{this.emptyLayerVisitor})));
            }
            // Only layers whose c() is false contribute. A positive b() adds shadow keys, a
            // negative b() adds stencil keys and an inner shadow pass, and a b() of exactly 0 adds
            // neither.
            if (layer.b() > 0.0f && !layer.c()) {
                shadowsToDraw.addAll(layer.f());
            } else if (layer.b() < 0.0f && !layer.c()) {
                stencilsToDraw.addAll(layer.f());
                drawables.add(a(g.a_2.DROP_SHADOWS_INNER, layer));
            }
        }
        // Shadow keys from every layer are pooled into a single outer pass, and likewise stencil
        // keys below.
        if (!shadowsToDraw.isEmpty()) {
            drawables.add(a(g.a_2.DROP_SHADOWS_OUTER, new as.b(shadowsToDraw)));
        }
        if (!stencilsToDraw.isEmpty()) {
            drawables.add(a(g.a_2.UNDERGROUND_STENCIL, new as.b(stencilsToDraw)));
        }
        return true;
    }

    /**
     * Non-mask passes go to super only above zoom 14.9; at or below it, the inherited field b is
     * set instead. The mask pass is drawn by the fade only while c() is true.
     */
    @Override
    public final void drawLayer(MapView mapView, CameraState camera, ViewState tile) {
        if (((g) tile.getTile()).b() != g.a_2.UNDERGROUND_MODE_MASK) {
            if (camera.getZoom() > 14.9f) {
                super.drawLayer(mapView, camera, tile);
                return;
            }
            this.b = true;
        } else if (this.fadeAnimation.c()) {
            this.fadeAnimation.drawLayer(mapView, camera, tile);
        }
    }

    /**
     * Clears the focus key and visible keys that prepare() set, so they do not outlive this draw;
     * the next prepare() sets them again.
     */
    @Override
    public final void draw(MapView mapView) {
        super.draw(mapView);
        this.indoorState.c((LabelSource.Key) null);
        this.indoorState.a((Set) null);
    }

    /**
     * Does nothing until a selector exists. Otherwise it marks the selector dirty and calls the
     * inherited listener a, if one is set.
     */
    private void invalidateLayers() {
        if (this.indoorTiles != null) {
            this.indoorTiles.markDirty();
            RenderListener listener = a;
            if (listener != null) {
                listener.onVisibilityChanged(true, false);
            }
        }
    }

    /**
     * Example: a focused level numbered -1 fades the mask in; level 0, or no active group, fades
     * it out.
     */
    private final void updateIndoorState() {
        StyleGroup bld = this.indoorState.getActiveGroup();
        com.google.android.m4b.maps.bz.c level = bld == null ? null : this.indoorState.b(bld);
        // Fades the mask in only when the focused building's current level lies below ground.
        boolean fadeIn = level != null && level.a().getLevelNumber() < 0;
        this.fadeAnimation.b(fadeIn);
    }

    /**
     * Callback with an indoor state. It sets dirty, updates the fade direction and rebuilds
     * buildingSet from the entry ids of that state's active group, or makes it empty.
     */
    @Override
    public final void a(com.google.android.m4b.maps.as.h state) {
        this.dirty = true;
        updateIndoorState();
        StyleGroup bld = state.getActiveGroup();
        if (bld != null) {
            Set buildings = new HashSet();
            for (StyleGroupEntry level : bld.getEntries()) {
                buildings.add(level.getId());
            }
            this.buildingSet = Collections.unmodifiableSet(buildings);
        } else {
            this.buildingSet = Collections.emptySet();
        }
        invalidateLayers();
    }

    /**
     * Level-change callback. A transition starts only when a selector exists, both old and new
     * styles are known and indoorState.b(newLevel, oldLevel) is false. Current active states get
     * d(); then the old and new states get a(5) and a(24) if the old b() is greater, else a(20)
     * and a(10). Finally these two replace activeStates.
     */
    @Override
    public final void a(com.google.android.m4b.maps.bz.b event) {
        this.dirty = true;
        updateIndoorState();
        if (this.indoorTiles != null) {
            LabelStyle oldLevel = this.indoorState.a(event.a());
            LabelStyle newLevel = this.indoorState.getStyle(event.a());
            if (!(oldLevel == null || newLevel == null || this.indoorState.b(newLevel, oldLevel))) {
                this.indoorTiles.clearSelection();
                this.indoorState.a(newLevel, oldLevel);
                // The two lookups differ only in their last flag: true for the old level, false
                // for the new.
                com.google.android.m4b.maps.as.e oldState = this.indoorState.a(oldLevel.getId(), true, true, true);
                com.google.android.m4b.maps.as.e newState = this.indoorState.a(newLevel.getId(), true, true, false);
                if (!(oldState == null || newState == null)) {
                    synchronized (this.activeStates) {
                        for (com.google.android.m4b.maps.as.e activeState : this.activeStates) {
                            activeState.d();
                        }
                        if (oldState.b() > newState.b()) {
                            oldState.a(5);
                            newState.a(24);
                        } else {
                            oldState.a(20);
                            newState.a(10);
                        }
                        this.activeStates.clear();
                        this.activeStates.add(oldState);
                        this.activeStates.add(newState);
                    }
                    this.indoorTiles.select(event.a(), newLevel);
                }
            }
        }
        invalidateLayers();
    }

    /**
     * Only sets dirty; the pass list is rebuilt on the next a(List) call.
     */
    @Override
    public final void c() {
        this.dirty = true;
    }

    @Override
    protected final void a(TileSelector tiles2) {
        // Expects the VisibleTileSelector that selector factory c builds. Any other type throws
        // ClassCastException.
        this.indoorTiles = (VisibleTileSelector) tiles2;
        super.a(tiles2);
    }

    /**
     * Collects the keys of buildings found through state.d() events. Each renderer whose indoor
     * key is among them, and which passes overlayFlags (a null filter lets all pass), gets a new
     * keyed label source and the sorted features. The result is always 0.
     */
    @Override
    public final int a(com.google.android.m4b.maps.av.am overlayFlags, SortedFeatures sorted,
            Set<LabelSource> buildings) {
        com.google.android.m4b.maps.as.h state = this.indoorState;
        List<com.google.android.m4b.maps.bz.b> events = state.d();
        Set indoorKeys = new HashSet();
        for (com.google.android.m4b.maps.bz.b event : events) {
            com.google.android.m4b.maps.bz.c info = state.b(event);
            if (info != null) {
                indoorKeys.add(info.a());
            }
        }
        for (LayerRenderer shapeRenderer : j()) {
            if (shapeRenderer != null) {
                LabelSource.Key key = ((TileStyle) shapeRenderer.getViewport()
                        .resolve(TileParam.Type.INDOOR)).getId();
                if (indoorKeys.contains(key) && (overlayFlags == null || overlayFlags.b(shapeRenderer.getViewport().getParams()))) {
                    shapeRenderer.setLabelSource(createTileKey(key));
                    shapeRenderer.hasFeature(sorted);
                }
            }
        }
        return 0;
    }

    /**
     * Adds a group for each building in indoorState.e() and copies whatever states the last
     * prepare() left in overlayCache.
     */
    @Override
    public final void a(Set<LabelGroup> groups, Map<LabelGroup, at> states) {
        for (com.google.android.m4b.maps.bz.c indoorBuilding : this.indoorState.e()) {
            groups.add(createTileKey(indoorBuilding.b()));
        }
        states.putAll(this.overlayCache);
    }

    /**
     * Builds a new KeyedLabelSource on every call, using the inherited c; prepare() reuses
     * instances through levelKeys.
     */
    private final LabelGroup createTileKey(LabelSource.Key tileKey) {
        return new KeyedLabelSource<>(c, tileKey, true);
    }

    /**
     * Returns 2 if the fade changed color or any active state was present on this call, otherwise
     * 0. States whose e() is false are removed and set dirty. Cleanup runs only on the call that
     * removes the last state, because an empty set returns early; that call still returns 2.
     */
    @Override
    public final int b(CameraState camera) {
        int results = 0;
        if (this.fadeAnimation.h()) {
            results = 2;
        }
        synchronized (this.activeStates) {
            if (this.activeStates.isEmpty()) {
                return results;
            }
            Iterator<com.google.android.m4b.maps.as.e> i = this.activeStates.iterator();
            while (i.hasNext()) {
                if (!i.next().e()) {
                    i.remove();
                    this.dirty = true;
                }
                results = 2;
            }
            if (this.activeStates.isEmpty()) {
                this.indoorTiles.clearSelection();
                this.indoorState.b();
                invalidateLayers();
            }
            return results;
        }
    }

    /**
     * Both this callback and a() only invalidate the selector.
     */
    @Override
    public final void b() {
        invalidateLayers();
    }

    @Override
    public final void a() {
        invalidateLayers();
    }

    /**
     * This object serves as its own u; m() supplies no viewport state.
     */
    @Override
    public final u l() {
        return this;
    }

    @Override
    public final ViewportState m() {
        return null;
    }
}
