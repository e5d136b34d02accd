package com.google.android.m4b.maps.be;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Label layer. Mode 1 draws only labels with x() set, mode 2 only those without, any other mode
 * draws all.
 */
public final class b extends w {
    private final int labelMode;
    private final ArrayList<com.google.android.m4b.maps.bk.h> visibleLabels;
    private com.google.android.m4b.maps.bm.e labelSet;

    public b(int labelMode, ag balloonStyle) {
        super(balloonStyle);
        this.labelMode = labelMode;
        this.visibleLabels = new ArrayList();
    }

    public final void a(com.google.android.m4b.maps.bm.e labelSet) {
        this.labelSet = labelSet;
    }

    @Override
    public final aj.a_2 d() {
        if (this.labelMode == 1) {
            return aj.a_2.IMPORTANT_LABELS;
        }
        return aj.a_2.LABELS;
    }

    @Override
    public final boolean a(com.google.android.m4b.maps.bh.a_2 camera, com.google.android.m4b.maps.bi.f mapView) {
        return true;
    }

    @Override
    public final void a(com.google.android.m4b.maps.bi.f mapView, com.google.android.m4b.maps.bh.a_2 camera, ac tile) {
        // Draws only when a label set is attached, tile.b() is not positive and the tile type is
        // neither NONE nor RASTER_ONLY.
        if (this.labelSet != null && tile.b() <= 0 && tile.a() != ab.NONE && tile.a() != ab.RASTER_ONLY) {
            mapView.p();
            mapView.x().glBlendFunc(1, 771);
            mapView.x().glTexEnvx(8960, 8704, 8448);
            // Shares the lock with the synchronized hit test, so a hit test never sees a
            // half-filled list.
            synchronized (this) {
                this.visibleLabels.clear();
                com.google.android.m4b.maps.bm.e.b iter = this.labelSet.d();
                while (iter.hasNext()) {
                    com.google.android.m4b.maps.bk.h label = iter.a();
                    // Mode 1 keeps only labels with x() set, mode 2 only those without.
                    if (this.labelMode == 1 && !label.x()) {
                    } else if (this.labelMode != 2 || !label.x()) {
                        this.visibleLabels.add(label);
                    }
                }
                for (int i = 0; i < this.visibleLabels.size(); i++) {
                    com.google.android.m4b.maps.bk.h label2 = this.visibleLabels.get(i);
                    // Every label is drawn between a z()/A() pair.
                    mapView.z();
                    label2.a(mapView, camera, tile);
                    mapView.A();
                }
            }
        }
    }

    @Override
    public final synchronized void a(List<ae> hits, float x, float y, com.google.android.m4b.maps.bh.a_2 camera,
            int maxDistance) {
        Iterator<com.google.android.m4b.maps.bk.h> it = this.visibleLabels.iterator();
        while (it.hasNext()) {
            com.google.android.m4b.maps.bk.h label = it.next();
            if (label instanceof v) {
                v mapPolicy = (v) label;
                int distance = mapPolicy.a(x, y, camera);
                if (distance < maxDistance) {
                    hits.add(new ae(mapPolicy, this, distance));
                }
            }
        }
    }
}
