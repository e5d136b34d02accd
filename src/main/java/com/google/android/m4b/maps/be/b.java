/*
 * Draws the labels from an attached label set, filtered by labelMode, and keeps the drawn labels
 * for hit testing. drawLayer refills visibleLabels while holding the object lock, and
 * collectCandidates, which is synchronized, reads the same list, so hits come from the last draw.
 * Nothing draws until a(...) supplies the set.
 */
package com.google.android.m4b.maps.be;

import com.google.android.m4b.maps.camera.CameraState;
import com.google.android.m4b.maps.label.Label;
import com.google.android.m4b.maps.overlay.BubbleOverlay;
import com.google.android.m4b.maps.overlay.ClickableOverlay;
import com.google.android.m4b.maps.overlay.LabelCandidate;
import com.google.android.m4b.maps.overlay.MapPolicy;
import com.google.android.m4b.maps.overlay.OverlayEvent;
import com.google.android.m4b.maps.overlay.TileOptions;
import com.google.android.m4b.maps.overlay.ViewState;
import com.google.android.m4b.maps.render.MapView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Label layer. Mode 1 draws only important labels, mode 2 only the others, any other mode
 * draws all.
 */
public final class b extends ClickableOverlay {
    /**
     * 1 keeps important labels only and 2 keeps the others only; any other value keeps all. The
     * value also chooses getType().
     */
    private final int labelMode;
    /**
     * Reused on every draw: it is cleared and refilled, and is guarded by this object's lock.
     */
    private final ArrayList<Label> visibleLabels;
    private com.google.android.m4b.maps.bm.e labelSet;

    public b(int labelMode, BubbleOverlay balloonStyle) {
        super(balloonStyle);
        this.labelMode = labelMode;
        this.visibleLabels = new ArrayList();
    }

    public final void a(com.google.android.m4b.maps.bm.e labelSet) {
        this.labelSet = labelSet;
    }

    @Override
    public final OverlayEvent getType() {
        if (this.labelMode == 1) {
            return OverlayEvent.IMPORTANT_LABELS;
        }
        return OverlayEvent.LABELS;
    }

    /**
     * No work is done before drawing; the result is always true.
     */
    @Override
    public final boolean prepare(CameraState camera, MapView mapView) {
        return true;
    }

    @Override
    public final void drawLayer(MapView mapView, CameraState camera, ViewState tile) {
        // Draws only when a label set is attached, the level is not positive and the tile type is
        // neither NONE nor RASTER_ONLY.
        if (this.labelSet != null && tile.getLevel() <= 0 && tile.getMode() != TileOptions.NONE && tile.getMode() != TileOptions.RASTER_ONLY) {
            mapView.prepareDraw();
            mapView.getGL().glBlendFunc(1, 771);
            mapView.getGL().glTexEnvx(8960, 8704, 8448);
            // Shares its lock with collectCandidates, so a hit test never sees a half-filled list.
            synchronized (this) {
                this.visibleLabels.clear();
                com.google.android.m4b.maps.bm.e.b iter = this.labelSet.d();
                while (iter.hasNext()) {
                    Label label = iter.a();
                    // Mode 1 keeps only important labels, mode 2 only the others.
                    if (this.labelMode == 1 && !label.isImportant()) {
                    } else if (this.labelMode != 2 || !label.isImportant()) {
                        this.visibleLabels.add(label);
                    }
                }
                for (int i = 0; i < this.visibleLabels.size(); i++) {
                    Label label2 = this.visibleLabels.get(i);
                    // Every label is drawn between a pushState()/popState() pair.
                    mapView.pushState();
                    label2.draw(mapView, camera, tile);
                    mapView.popState();
                }
            }
        }
    }

    /**
     * Only labels that are MapPolicy are scored, and the test is strict: with maxDistance 20, a
     * score of 20 is left out. Matches are appended to hits without clearing it.
     */
    @Override
    public final synchronized void collectCandidates(List<LabelCandidate> hits, float x, float y, CameraState camera,
            int maxDistance) {
        Iterator<Label> it = this.visibleLabels.iterator();
        while (it.hasNext()) {
            Label label = it.next();
            if (label instanceof MapPolicy) {
                MapPolicy mapPolicy = (MapPolicy) label;
                int distance = mapPolicy.computeScore(x, y, camera);
                if (distance < maxDistance) {
                    hits.add(new LabelCandidate(mapPolicy, this, distance));
                }
            }
        }
    }
}
